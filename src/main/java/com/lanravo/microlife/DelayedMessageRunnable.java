/*
 * Runs on a background thread and waits two seconds. It then sends message what=0, carrying "new
 * Text", to the handler, which handles it on its own thread.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class DelayedMessageRunnable implements Runnable {
	DelayedMessageRunnable(DelayedStartTask runnable, Handler handler) {
		this.parent = runnable;
		this.handler = handler;
	}

	final DelayedStartTask parent;
	private final Handler handler;

	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short; the message is still sent afterwards.
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Message msg = handler.obtainMessage(0, "new Text");
		handler.sendMessage(msg);
	}
}
