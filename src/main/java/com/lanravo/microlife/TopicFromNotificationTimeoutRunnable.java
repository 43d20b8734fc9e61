package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the like request timed out.
 */
final class TopicFromNotificationTimeoutRunnable implements Runnable {
	final TopicFromNotification notification;

	TopicFromNotificationTimeoutRunnable(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, "请求超时", Toast.LENGTH_SHORT).show();
		notification.finishLoading();
	}
}
