/*
 * Inserts one chat message into the activity's chat database under the current uid, on a separate
 * thread.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class SmsSendThread extends Thread {

	final SendSecretSmsNew activity;
	private final ExifInfo message;

	SmsSendThread(SendSecretSmsNew sendSecretSmsNew, ExifInfo message) {
		super();
		activity = sendSecretSmsNew;
		this.message = message;
	}

	public final void run() {
		activity.chatDb.insertMessage(message, Login.getUid(activity));
	}
}
