/*
 * Runnable that schedules the upload screen's loading layout to be hidden 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class UploadDelayedHideRunnable implements Runnable {
	UploadDelayedHideRunnable(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		// new Handler() binds to the calling thread's Looper, so run must be called on a thread
		// that has one.
		Handler handler = new Handler();
		handler.postDelayed(new UploadHideViewRunnable(this), 200);
	}
}
