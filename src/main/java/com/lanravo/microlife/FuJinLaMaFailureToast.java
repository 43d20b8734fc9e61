/*
 * Runnable that shows the stored exception's message as a long toast, or a fixed fallback text
 * when there is no message, then calls refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaFailureToast implements Runnable {

	FuJinLaMaFailureToast(Fu_jin_la_ma activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	public final void run() {
		// A null exception would throw here, so callers must pass a real one.
		if (exception.getMessage() != null
				&& exception.getMessage().toString() != null)
			Toast.makeText(activity, exception.getMessage().toString(), 1)
					.show();
		else
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;

	private final Exception exception;
}
