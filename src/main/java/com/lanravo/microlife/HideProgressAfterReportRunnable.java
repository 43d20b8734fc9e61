/*
 * Hides the progress overlay after a report attempt, whatever its result, reaching the activity
 * through the report task.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideProgressAfterReportRunnable implements Runnable {

	final GroupChatReportRunnable task;

	HideProgressAfterReportRunnable(GroupChatReportRunnable reportRunnable) {
		this.task = reportRunnable;
	}

	@Override
	public final void run() {
		this.task.activity.progressLayout.setVisibility(View.GONE);
	}

}
