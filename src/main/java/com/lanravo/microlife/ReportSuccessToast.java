/*
 * Shows a short, fixed toast confirming that the report succeeded; it does not refresh the topic's
 * UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReportSuccessToast implements Runnable {
	final Topic topic;

	ReportSuccessToast(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "举报成功", Toast.LENGTH_SHORT).show();
	}
}
