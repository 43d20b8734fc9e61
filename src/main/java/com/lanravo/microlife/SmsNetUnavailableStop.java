/*
 * Shows the network-unavailable toast, then dismisses the activity's progress indicator, which
 * ends the waiting state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SmsNetUnavailableStop implements Runnable {

	final SendSecretSmsNew activity;

	SmsNetUnavailableStop(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		Toast.makeText(activity, "网络不可用", 0).show();
		activity.dismissProgress();
	}
}
