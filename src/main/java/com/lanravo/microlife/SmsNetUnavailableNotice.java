/*
 * Shows only the network-unavailable toast; unlike SmsNetUnavailableStop, it leaves the progress
 * indicator as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsNetUnavailableNotice implements Runnable {

	final SendSecretSmsNew activity;

	SmsNetUnavailableNotice(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "网络不可用", 0).show();
	}
}
