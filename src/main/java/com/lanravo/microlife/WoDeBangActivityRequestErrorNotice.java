/*
 * Shows an exception's message as a long toast, or a fixed fallback literal when the message is
 * null. Unlike ErrorResetRunnable, it does not dismiss loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangActivityRequestErrorNotice implements Runnable {
	final WoDeBangActivity activity;
	/**
	 * Must be non-null, because run calls getMessage on it directly.
	 */
	private final Exception exception;

	WoDeBangActivityRequestErrorNotice(WoDeBangActivity wodebangactivity, Exception exception1) {
		activity = wodebangactivity;
		exception = exception1;
	}

	@Override
	public final void run() {
		// Calling toString on the returned String gives the same value. Only a null message
		// reaches the fallback literal.
		if (exception.getMessage() != null
				&& exception.getMessage().toString() != null) {
			Toast.makeText(activity, exception.getMessage().toString(), 1)
					.show();
		} else {
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		}
	}
}
