/*
 * Calls submitReport off the UI thread. It then posts a success toast to the UI thread only when
 * submitReport returns true, and in every case posts the runnable that hides the progress overlay.
 */
package com.lanravo.microlife;

final class GroupChatReportRunnable implements Runnable {

	final GroupChatActivity activity;
	private final String reportType;
	private final String reportContent;

	GroupChatReportRunnable(GroupChatActivity groupChatActivity, String type, String content) {
		this.activity = groupChatActivity;
		this.reportType = type;
		this.reportContent = content;
	}

	@Override
	public final void run() {
		if (this.activity.submitReport(this.reportType,
				this.reportContent)) {
			this.activity.runOnUiThread(new ReportSuccessToastRunnable(this));
		}
		activity.runOnUiThread(new HideProgressAfterReportRunnable(this));
	}

}
