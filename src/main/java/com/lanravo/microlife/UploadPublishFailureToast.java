/*
 * Runnable that reports a publish failure on the upload screen as a long toast and then calls
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadPublishFailureToast implements Runnable {
	private final Exception e;

	UploadPublishFailureToast(Tao_Bao_Info_Upload taoBaoInfoUpload, Exception e) {
		this.upload = taoBaoInfoUpload;
		this.e = e;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		// Unlike its siblings, this checks the exception itself for null, so a null exception also
		// gets the fixed fallback text.
		if (e != null && e.getMessage() != null && e.getMessage().toString() != null) {
			Toast.makeText(upload, e.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(upload, "发布失败",
					Toast.LENGTH_LONG).show();
		}
		upload.hideLoading();
	}

}
