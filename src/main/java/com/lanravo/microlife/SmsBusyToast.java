/*
 * Shows the network-busy hint as a toast on the activity and changes nothing else on the screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络繁忙提示
 */
final class SmsBusyToast implements Runnable {

	final SendSecretSmsNew activity;

	SmsBusyToast(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试！", 0)
				.show();
	}
}
