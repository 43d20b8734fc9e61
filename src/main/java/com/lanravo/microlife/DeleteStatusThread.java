/*
 * Background thread that calls deleteDiary on the details activity and reports the outcome to its
 * handler: message 282 on success, 283 on failure.
 */
package com.lanravo.microlife;

import android.os.Message;

final class DeleteStatusThread extends Thread {
	final MicroDiaryDetailsActivity activity;

	DeleteStatusThread(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.deleteDiary()) {
			final Message msg = Message.obtain();
			msg.what = 282;
			activity.handler.sendMessage(msg);
		} else {
			final Message msg = Message.obtain();
			msg.what = 283;
			activity.handler.sendMessage(msg);
		}
	}
}
