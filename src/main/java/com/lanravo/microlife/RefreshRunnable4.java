package com.lanravo.microlife;

/**
 * Hides the loading view after a like was refused.
 */
final class RefreshRunnable4 implements Runnable {
	final TopicFromNotification notification;

	RefreshRunnable4(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		notification.finishLoading();
	}
}
