/*
 * Stores one prepared chat message in the activity's chat database under the logged-in uid, on its
 * own thread so the click handler returns at once.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

/**
 * 发送消息的线程
 */
final class SendClickListenerSendMessageThread extends Thread {

	private final ExifInfo message;
	final SendClickListener sender;

	SendClickListenerSendMessageThread(SendClickListener sender, ExifInfo message) {
		super();
		this.sender = sender;
		this.message = message;
	}

	public final void run() {
		sender.fragment.activity.chatDb.insertMessage(message, Login.getUid(
				sender.fragment.activity));
	}
}
