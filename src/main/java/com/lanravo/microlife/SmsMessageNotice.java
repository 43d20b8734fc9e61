/*
 * Shows a given message string as a toast over the activity; the text is fixed when the runnable
 * is constructed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsMessageNotice implements Runnable {

	final SendSecretSmsNew activity;
	private final String message;

	SmsMessageNotice(SendSecretSmsNew sendSecretSmsNew, String message) {
		activity = sendSecretSmsNew;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(activity, message, 1).show();
	}
}
