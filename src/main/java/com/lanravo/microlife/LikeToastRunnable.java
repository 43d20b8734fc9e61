package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Confirms a like (type 0) or its undoing (type 1).
 */
final class LikeToastRunnable implements Runnable {
	final TopicFromNotification notification;
	private final int type;

	LikeToastRunnable(TopicFromNotification n, int type) {
		notification = n;
		this.type = type;
	}

	@Override
	public final void run() {
		Toast.makeText(notification, type == 0 ? "赞成功" : "已取消赞", Toast.LENGTH_SHORT).show();
	}
}
