/*
 * Runnable that shows a fixed long toast, broadcasts one refresh action, calls hideLoading and
 * finishes the upload screen, in that order.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class UploadSuccessHandler implements Runnable {
	UploadSuccessHandler(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		Toast.makeText(upload, "上传成功", Toast.LENGTH_LONG).show();
		Intent bangintent = new Intent();
		bangintent.setAction("Refresh_my_bang_action");
		upload.sendBroadcast(bangintent);
		upload.hideLoading();
		upload.finish();
	}

}
