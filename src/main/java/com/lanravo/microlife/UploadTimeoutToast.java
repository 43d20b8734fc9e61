/*
 * Runnable that shows a fixed long toast on the upload screen and then calls its hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadTimeoutToast implements Runnable {
	UploadTimeoutToast(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		Toast.makeText(upload, "请求超时",
				Toast.LENGTH_LONG).show();
		upload.hideLoading();
	}

}
