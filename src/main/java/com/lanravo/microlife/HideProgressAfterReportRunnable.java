package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the progress overlay after a report attempt.
 */
final class HideProgressAfterReportRunnable implements Runnable {

	final ReportRunnable task;

	HideProgressAfterReportRunnable(ReportRunnable reportRunnable) {
		this.task = reportRunnable;
	}

	@Override
	public final void run() {
		this.task.activity.progressLayout.setVisibility(View.GONE);
	}

}
