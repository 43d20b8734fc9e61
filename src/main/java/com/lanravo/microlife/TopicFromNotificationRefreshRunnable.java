package com.lanravo.microlife;

/**
 * Hides the loading view after a like was refused.
 */
final class TopicFromNotificationRefreshRunnable implements Runnable {
	final TopicFromNotification notification;

	TopicFromNotificationRefreshRunnable(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		notification.finishLoading();
	}
}
