/*
 * Shows a short server-busy, try-later toast on the topic screen and then calls resetLoading to
 * end its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙提示框,将加载状态设置为加载完毕
 * 
 */
final class ServerBusyTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	ServerBusyTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		this.activity.resetLoading();
	}
}
