/*
 * Checks network availability on its own thread, so the UI thread never waits on it, and reports
 * to the activity's networkHandler, not to GroupChatHandler: 344 when available, 345 otherwise.
 */
package com.lanravo.microlife;

import android.os.Message;

/**
 * Same network check as GroupChatHandlerCheckNetworkThread, started from case 327.
 */
final class CheckNetworkRetryThread extends Thread {

	final GroupChatHandler handler;

	CheckNetworkRetryThread(GroupChatHandler messageHandler) {
		this.handler = messageHandler;
	}

	@Override
	public final void run() {
		if (this.handler.activity.isNetworkAvailable()) {
			Message message = Message.obtain();
			message.what = 344;
			this.handler.activity.networkHandler
					.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = 345;
			this.handler.activity.networkHandler
					.sendMessage(message);
		}
	}
}
