/*
 * Shows a long toast asking the user to log in first; unlike the error tasks, it leaves the
 * loading state untouched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理未登录
 * 
 */
final class ShowLoginRequiredAltTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	ShowLoginRequiredAltTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "辣妈，请先登录哦", Toast.LENGTH_LONG).show();
	}
}
