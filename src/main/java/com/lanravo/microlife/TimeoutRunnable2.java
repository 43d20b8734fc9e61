package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the like request timed out.
 */
final class TimeoutRunnable2 implements Runnable {
	final TopicFromNotification notification;

	TimeoutRunnable2(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, "请求超时", Toast.LENGTH_SHORT).show();
		notification.finishLoading();
	}
}
