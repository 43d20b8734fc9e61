/*
 * Hides the Change_password activity's loading layout, reaching the activity through the starter
 * task that scheduled it instead of holding its own reference.
 */
package com.lanravo.microlife;

import android.view.View;

final class ChangePasswordDelayedHideViewTask implements Runnable {
	final ChangePasswordDelayedHideStarter parentTask;

	ChangePasswordDelayedHideViewTask(ChangePasswordDelayedHideStarter parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public final void run() {
		// Runs 200ms after ChangePasswordDelayedHideStarter posts it.
		parentTask.activity.loadingLayout
				.setVisibility(View.GONE);
	}
}
