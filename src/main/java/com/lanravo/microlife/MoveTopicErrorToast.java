package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the server's message.
 */
final class MoveTopicErrorToast implements Runnable {
	final MoveTopic owner;
	private final String message;

	MoveTopicErrorToast(MoveTopic host, String text) {
		owner = host;
		message = text;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
	}
}
