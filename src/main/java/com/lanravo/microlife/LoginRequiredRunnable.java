package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the session is missing or expired.
 */
final class LoginRequiredRunnable implements Runnable {
	final TopicFromNotification notification;

	LoginRequiredRunnable(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, "没有登录或登录超时", Toast.LENGTH_SHORT).show();
	}
}
