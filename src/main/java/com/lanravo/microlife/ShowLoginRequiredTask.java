/*
 * Shows a long please-log-in-first toast on the topic screen and, because it never calls
 * resetLoading, leaves the loading state as is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示请先登录提示
 * 
 */
final class ShowLoginRequiredTask implements Runnable {
	final TopicFromNotification activity;

	ShowLoginRequiredTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "辣妈，请先登录哦", Toast.LENGTH_LONG).show();
	}
}
