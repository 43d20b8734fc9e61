/*
 * Background thread that runs loadData on the details activity and posts 266 to its handler on
 * success or 267 on failure, for DetailsMessageHandler to apply.
 */
package com.lanravo.microlife;

import android.os.Message;

final class LoginCheckThread extends Thread {
	final MicroDiaryDetailsActivity activity;

	LoginCheckThread(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.loadData()) {
			final Message msg = Message.obtain();
			msg.what = 266;
			activity.handler.sendMessage(msg);
		} else {
			final Message msg = Message.obtain();
			msg.what = 267;
			activity.handler.sendMessage(msg);
		}
	}
}
