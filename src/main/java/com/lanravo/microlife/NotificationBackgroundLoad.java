package com.lanravo.microlife;

/**
 * Loads the page after the last one shown, then lets the next load start.
 */
final class NotificationBackgroundLoad implements Runnable {
	final TopicFromNotification notification;

	NotificationBackgroundLoad(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		notification.loadPages(false, false, false);
		notification.isLoading = false;
	}
}
