/*
 * Shows the request-timed-out message as a long toast over the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsTimeoutToast implements Runnable {

	final SendSecretSmsNew activity;

	SmsTimeoutToast(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
