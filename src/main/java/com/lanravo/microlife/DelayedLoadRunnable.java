/*
 * Calls retryConnect on the activity unless its cancelled flag is set, so a run that was posted
 * before cancellation does nothing.
 */
package com.lanravo.microlife;

final class DelayedLoadRunnable implements Runnable {
	final SendSecretSmsNew outer;

	DelayedLoadRunnable(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {
		if (!outer.cancelled)
			outer.retryConnect();
	}
}
