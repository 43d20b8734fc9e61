/*
 * Runnable that shows the caller's message as a long toast on Fu_jin_la_ma and then calls
 * refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaMessageToast implements Runnable {

	FuJinLaMaMessageToast(Fu_jin_la_ma activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(activity, message, 1).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;

	private final String message;
}
