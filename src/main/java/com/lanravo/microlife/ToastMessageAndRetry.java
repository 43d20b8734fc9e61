/*
 * Runnable that shows the message fixed at construction as a long toast, then calls dismissLoading
 * on the details activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageAndRetry implements Runnable {
	final MicroDiaryDetailsActivity activity;

	private final String message;

	ToastMessageAndRetry(final MicroDiaryDetailsActivity activity,
			final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.dismissLoading();
	}
}
