/*
 * Shows a network-unavailable toast, then resets the topic screen's loading state; the literal 0
 * passed as duration is Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络不可用提示,并重置视图为刷新完毕状态
 * 
 */
final class TopicFromNotificationNetworkDownTask implements Runnable {
	final TopicFromNotification activity;

	TopicFromNotificationNetworkDownTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络不可用", 0).show();
		this.activity.resetLoading();
	}
}
