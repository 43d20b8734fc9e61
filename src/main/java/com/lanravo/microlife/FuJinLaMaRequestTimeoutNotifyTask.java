/*
 * Shows a long toast saying the request timed out, then calls refreshAdapters on the activity that
 * owns this task.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaRequestTimeoutNotifyTask implements Runnable {
	final Fu_jin_la_ma activity;

	FuJinLaMaRequestTimeoutNotifyTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", 1).show();
		activity.refreshAdapters();
	}
}
