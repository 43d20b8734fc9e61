/*
 * Shows a short report-succeeded toast; GroupChatReportRunnable posts it only when submitReport
 * returned true.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReportSuccessToastRunnable implements Runnable {

	final GroupChatReportRunnable task;

	ReportSuccessToastRunnable(GroupChatReportRunnable reportRunnable) {
		this.task = reportRunnable;
	}

	@Override
	public final void run() {
		Toast.makeText(
				this.task.activity, "举报成功！",
				Toast.LENGTH_SHORT).show();
	}

}
