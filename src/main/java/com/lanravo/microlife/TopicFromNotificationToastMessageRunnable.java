package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the server's message about a like.
 */
final class TopicFromNotificationToastMessageRunnable implements Runnable {
	final TopicFromNotification notification;
	private final String message;

	TopicFromNotificationToastMessageRunnable(TopicFromNotification n, String text) {
		notification = n;
		message = text;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, message, Toast.LENGTH_SHORT).show();
	}
}
