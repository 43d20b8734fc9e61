/*
 * Runnable that calls loadLikeUsers and, whether that returns or throws, posts a task to hide the
 * progress view on the UI thread.
 */
package com.lanravo.microlife;

final class ProgressHideTask implements Runnable {
	final MicroDiaryDetailsActivity activity;

	ProgressHideTask(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.loadLikeUsers().booleanValue();
		} finally {
			activity.runOnUiThread(new ProgressHideTaskHideProgressRunnable(this));
		}
	}
}
