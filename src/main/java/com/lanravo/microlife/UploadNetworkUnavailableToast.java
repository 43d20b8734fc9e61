/*
 * Runnable that shows a fixed short toast on the upload screen and then calls its hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadNetworkUnavailableToast implements Runnable {
	UploadNetworkUnavailableToast(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		Toast.makeText(upload, "网络不可用", Toast.LENGTH_SHORT).show();
		upload.hideLoading();
	}

}
