/*
 * Runnable that shows the exception's message as a long toast, or a fixed fallback text when the
 * message is null, then calls refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaErrorToast implements Runnable {

	FuJinLaMaErrorToast(Fu_jin_la_ma activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	public final void run() {
		// The error must not be null, because getMessage is called on it directly.
		if (error.getMessage() != null
				&& error.getMessage().toString() != null)
			Toast.makeText(activity, error.getMessage().toString(), 1).show();
		else
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;

	private final Exception error;

}
