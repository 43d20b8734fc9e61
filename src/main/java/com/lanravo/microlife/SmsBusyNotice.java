/*
 * Shows a brief toast on the activity telling the user that the network is busy and to retry
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsBusyNotice implements Runnable {

	final SendSecretSmsNew activity;

	SmsBusyNotice(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试！", 0)
				.show();
	}
}
