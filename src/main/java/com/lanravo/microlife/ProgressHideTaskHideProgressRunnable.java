/*
 * UI-thread step posted by ProgressHideTask that hides the details activity's progress view once
 * the like users load ends.
 */
package com.lanravo.microlife;

import android.view.View;

final class ProgressHideTaskHideProgressRunnable implements Runnable {
	final ProgressHideTask task;

	ProgressHideTaskHideProgressRunnable(final ProgressHideTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.progressView.setVisibility(View.GONE);
	}
}
