/*
 * When a scroll finishes, starts a new thread running DelayedMessageRunnable, so the handler gets
 * its message about two seconds later. Each call starts a separate thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedStartTask implements ScrollEndCallback {

	private final Handler handler;
	final Photo photo;

	DelayedStartTask(Photo photo, Handler paramHandler) {
		this.photo = photo;
		this.handler = paramHandler;
	}

	@Override
	public final void onFinished() {
		new Thread(new DelayedMessageRunnable(this, this.handler)).start();
	}
}
