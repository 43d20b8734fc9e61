package com.lanravo.microlife;

/** Asks the server, off the UI thread, whether this member may send the other voice (readFanStatus). */
final class FanStatusThread extends Thread {
	final SendSecretSmsNew activity;

	FanStatusThread(SendSecretSmsNew activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.readFanStatus();
	}
}
