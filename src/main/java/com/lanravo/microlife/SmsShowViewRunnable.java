/*
 * Makes the activity's progress view visible when run; it never hides the view again.
 */
package com.lanravo.microlife;

import android.view.View;

final class SmsShowViewRunnable implements Runnable {

	final SendSecretSmsNew activity;

	SmsShowViewRunnable(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		activity.progressView.setVisibility(View.VISIBLE);
	}
}
