/*
 * Shows the given message as a long toast, then calls refreshAdapters on the activity. The message
 * is passed to Toast unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaShowMessageTask implements Runnable {
	private final String message;
	final Fu_jin_la_ma activity;

	FuJinLaMaShowMessageTask(Fu_jin_la_ma activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, 1).show();
		activity.refreshAdapters();
	}
}
