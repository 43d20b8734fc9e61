/*
 * Empties the activity's input box; because it is a Runnable, it can be posted to the UI thread.
 */
package com.lanravo.microlife;

final class SmsClearInputRunnable implements Runnable {

	final SendSecretSmsNew activity;

	SmsClearInputRunnable(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final void run() {
		activity.inputEdit.setText("");
	}
}
