package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the server's message about a like.
 */
final class ToastMessageRunnable9 implements Runnable {
	final TopicFromNotification notification;
	private final String message;

	ToastMessageRunnable9(TopicFromNotification n, String text) {
		notification = n;
		message = text;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, message, Toast.LENGTH_SHORT).show();
	}
}
