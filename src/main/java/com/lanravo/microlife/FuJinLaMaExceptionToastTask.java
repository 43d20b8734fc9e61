/*
 * Shows the exception's message as a long toast, or a fixed request-failed text if the message is
 * null, and then calls refreshAdapters on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaExceptionToastTask implements Runnable {
	private final Exception exception;
	final Fu_jin_la_ma activity;

	FuJinLaMaExceptionToastTask(Fu_jin_la_ma activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Falls back to the fixed text whenever getMessage() returns null.
		if ((exception.getMessage() != null) && (exception.getMessage().toString() != null)) {
			Toast.makeText(activity, exception.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(activity, "请求失败", 1).show();
		}
		activity.refreshAdapters();
	}
}
