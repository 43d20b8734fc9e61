/*
 * Runnable that shows the message fixed at construction as a long toast against the details
 * activity, and nothing more.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessage implements Runnable {
	final MicroDiaryDetailsActivity activity;

	private final String message;

	ToastMessage(final MicroDiaryDetailsActivity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
