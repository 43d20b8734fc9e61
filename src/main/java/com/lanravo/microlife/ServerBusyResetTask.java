/*
 * Shows a short toast asking the user to try later because the server is busy, then calls
 * resetLoading to end the topic screen's loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙提示,并重置视图为刷新完毕状态
 * 
 */
final class ServerBusyResetTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	ServerBusyResetTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		this.activity.resetLoading();
	}
}
