/*
 * Runnable that sets the upload screen's loading layout, reached through the task that scheduled
 * it, to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class UploadHideViewRunnable implements Runnable {
	UploadHideViewRunnable(final UploadDelayedHideRunnable task) {
		this.task = task;
	}

	final UploadDelayedHideRunnable task;

	public final void run() {
		task.upload.loadingLayout.setVisibility(View.GONE);
	}

}
