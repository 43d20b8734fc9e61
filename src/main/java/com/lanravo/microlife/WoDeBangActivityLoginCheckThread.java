/*
 * Worker thread that runs loadBanners off the calling thread and reports the boolean result to
 * errorHandler as a what code.
 */
package com.lanravo.microlife;

import android.os.Message;

final class WoDeBangActivityLoginCheckThread extends Thread {
	final WoDeBangActivity activity;

	WoDeBangActivityLoginCheckThread(WoDeBangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// true sends 290 and false sends 291. Both messages come from the Message pool.
		if (activity.loadBanners()) {
			Message message = Message.obtain();
			message.what = 290;
			activity.errorHandler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = 291;
			activity.errorHandler.sendMessage(message);
		}
	}
}
