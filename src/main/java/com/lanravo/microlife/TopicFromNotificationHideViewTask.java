/*
 * Hides the topic screen's pageIndicator with GONE, so it stops taking layout space rather than
 * only becoming invisible.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * 隐藏加载视图任务
 * 
 */
final class TopicFromNotificationHideViewTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;

	TopicFromNotificationHideViewTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	/**
	 * 设置视图状态
	 */
	@Override
	public final void run() {
		this.activity.pageIndicator.setVisibility(View.GONE);
	}
}
