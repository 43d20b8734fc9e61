/*
 * Calls reconnect on the activity only while its cancelled flag is unset, so a posted run is
 * voided by cancellation.
 */
package com.lanravo.microlife;

final class ReconnectRunnable implements Runnable {
	final SendSecretSmsNew outer;

	ReconnectRunnable(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {
		if (!outer.cancelled)
			outer.reconnect();
	}
}
