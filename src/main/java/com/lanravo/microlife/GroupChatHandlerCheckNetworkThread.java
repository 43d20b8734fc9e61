/*
 * Started by case 257 after each page load. It runs isNetworkAvailable on a worker thread and
 * posts to networkHandler: 344 if the network is available, 345 if not.
 */
package com.lanravo.microlife;

import android.os.Message;

final class GroupChatHandlerCheckNetworkThread extends Thread {

	final GroupChatHandler handler;

	GroupChatHandlerCheckNetworkThread(GroupChatHandler messageHandler) {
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
