/*
 * Runnable that shows the given message as a long toast on the upload screen, then calls its
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadMessageToast implements Runnable {
	private final String message;

	UploadMessageToast(Tao_Bao_Info_Upload taoBaoInfoUpload, String message) {
		this.upload = taoBaoInfoUpload;
		this.message = message;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		Toast.makeText(upload, message,
				Toast.LENGTH_LONG).show();
		upload.hideLoading();
	}

}
