/*
 * Shows a request-timed-out toast over the SendSecretSmsNew activity when run.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsTimeoutNotice implements Runnable {

	final SendSecretSmsNew activity;

	SmsTimeoutNotice(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "请求超时", 1).show();
	}
}
