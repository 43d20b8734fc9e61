/*
 * Shows the exception's message as a long toast, or a fixed request-failed text when it has none,
 * then always calls refreshAdapters on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaErrorToastTask implements Runnable {
	private final Exception exception;
	final Fu_jin_la_ma activity;

	FuJinLaMaErrorToastTask(Fu_jin_la_ma activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// A null message takes the else branch, so Toast never receives null text from here.
		if ((exception.getMessage() != null) && (exception.getMessage().toString() != null)) {
			Toast.makeText(activity, exception.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(activity, "请求失败", 1).show();
		}
		activity.refreshAdapters();
	}
}
