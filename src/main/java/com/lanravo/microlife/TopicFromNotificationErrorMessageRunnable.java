package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows why the like request failed.
 */
final class TopicFromNotificationErrorMessageRunnable implements Runnable {
	final TopicFromNotification notification;
	private final Exception error;

	TopicFromNotificationErrorMessageRunnable(TopicFromNotification n, Exception ex) {
		notification = n;
		error = ex;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, error.getMessage() != null ? error.getMessage() : "请求失败", Toast.LENGTH_SHORT).show();
		notification.finishLoading();
	}
}
