/*
 * Shows a short network-unavailable toast on the topic screen, then calls resetLoading to end its
 * loading state after the failed request.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络不可用提示,将加载状态设置为加载完毕
 * 
 */
final class NetworkDownResetTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	NetworkDownResetTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
		this.activity.resetLoading();
	}
}
