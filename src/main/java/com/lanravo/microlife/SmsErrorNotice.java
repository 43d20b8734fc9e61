/*
 * Shows a long toast with the exception's message over the activity, or a generic request-failed
 * text when the exception carries no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsErrorNotice implements Runnable {

	final SendSecretSmsNew activity;
	private final Exception e;

	SmsErrorNotice(SendSecretSmsNew sendSecretSmsNew, Exception e) {
		activity = sendSecretSmsNew;
		this.e = e;
	}

	public final void run() {
		if (e.getMessage() != null && e.getMessage().toString() != null) {
			Toast.makeText(activity, e.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(activity, "请求失败", 1).show();
		}
	}
}
