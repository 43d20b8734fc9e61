package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the network is busy (the like answer could not be read).
 */
final class ServerBusyRunnable implements Runnable {
	final TopicFromNotification notification;

	ServerBusyRunnable(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		notification.finishLoading();
	}
}
