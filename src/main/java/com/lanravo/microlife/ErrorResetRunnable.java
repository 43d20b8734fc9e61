/*
 * Shows an exception's message as a long toast, or a fixed fallback literal when the message is
 * null, and then calls dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorResetRunnable implements Runnable {
	final WoDeBangActivity activity;
	/**
	 * Must be non-null, because run calls getMessage on it without a check.
	 */
	private final Exception exception;

	ErrorResetRunnable(WoDeBangActivity wodebangactivity, Exception exception1) {
		activity = wodebangactivity;
		exception = exception1;
	}

	@Override
	public final void run() {
		// getMessage returns a String, so toString gives the same value. A null message takes the
		// fallback branch instead of passing null to the toast.
		if (exception.getMessage() != null
				&& exception.getMessage().toString() != null) {
			Toast.makeText(activity, exception.getMessage().toString(), 1)
					.show();
		} else {
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		}
		// Runs on both branches, so loading ends whether or not a message was available.
		activity.dismissLoading();
	}
}
