package com.lanravo.microlife;

import android.os.Handler;

/**
 * 延迟半秒隐藏刷新头指示视图
 * 
 */
final class TopicFromNotificationDelayedHideScheduler implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	TopicFromNotificationDelayedHideScheduler(TopicFromNotification activity) {
		this.activity = activity;
	}

	/**
	 * Schedule task to reset progress views of header
	 */
	@Override
	public final void run() {
		// 启动延迟隐藏任务
		new Handler().postDelayed(new TopicFromNotificationHideProgressTask(this), 500);
	}
}
