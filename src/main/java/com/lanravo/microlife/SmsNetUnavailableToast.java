/*
 * Shows a short network-unavailable toast on the SendSecretSmsNew activity without touching its
 * progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsNetUnavailableToast implements Runnable {

	final SendSecretSmsNew activity;

	SmsNetUnavailableToast(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT)
				.show();
	}
}
