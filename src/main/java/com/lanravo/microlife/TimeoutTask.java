/*
 * Shows a long timeout toast on the topic screen, then calls resetLoading so the failed request
 * ends the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示请求超时提示
 * 
 */
final class TimeoutTask implements Runnable {
	final TopicFromNotification activity;

	TimeoutTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
		this.activity.resetLoading();
	}
}
