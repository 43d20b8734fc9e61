/*
 * Runnable that reports an HTTP client protocol exception on the upload screen as a long toast,
 * then calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class UploadRequestFailureToast implements Runnable {
	private final ClientProtocolException e;

	UploadRequestFailureToast(Tao_Bao_Info_Upload taoBaoInfoUpload,
			ClientProtocolException e) {
		this.upload = taoBaoInfoUpload;
		this.e = e;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		// A null message falls back to fixed text. The exception itself is not checked here, so
		// callers must pass a non-null one.
		if (e.getMessage() != null && e.getMessage().toString() != null) {
			Toast.makeText(upload,
					e.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(upload, "请求失败",
					Toast.LENGTH_LONG).show();
		}
		upload.hideLoading();
	}

}
