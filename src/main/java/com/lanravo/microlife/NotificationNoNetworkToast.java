package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the network is unavailable (liking a floor).
 */
final class NotificationNoNetworkToast implements Runnable {
	final TopicFromNotification notification;

	NotificationNoNetworkToast(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, "网络不可用", Toast.LENGTH_SHORT).show();
		notification.finishLoading();
	}
}
