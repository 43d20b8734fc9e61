/*
 * Runnable that shows a fixed short toast on the upload screen and then calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadNetworkBusyToast implements Runnable {
	UploadNetworkBusyToast(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		Toast.makeText(upload, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
		upload.hideLoading();
	}

}
