package com.lanravo.microlife;

import android.view.View;

final class ChangePasswordDelayedHideViewTask implements Runnable {
	final DelayedHideStarter2 parentTask;

	ChangePasswordDelayedHideViewTask(DelayedHideStarter2 parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public final void run() {
		// Runs 200ms after DelayedHideStarter2 posts it.
		parentTask.activity.loadingLayout
				.setVisibility(View.GONE);
	}
}
