package com.lanravo.microlife;

import android.view.View;

/**
 * 显示刷新指示视图
 * 
 */
final class TopicFromNotificationShowProgressTask implements Runnable {
	final TopicFromNotification activity;

	TopicFromNotificationShowProgressTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Shows the header indicator; TopicFromNotificationHideProgressTask hides it again.
		this.activity.headerProgress.setVisibility(View.VISIBLE);
	}
}
