package com.lanravo.microlife;

import android.view.View;

/**
 * 隐藏刷新头指示视图
 * 
 */
final class TopicFromNotificationHideProgressTask implements Runnable {
	final TopicFromNotificationDelayedHideScheduler owner;

	TopicFromNotificationHideProgressTask(TopicFromNotificationDelayedHideScheduler owner) {
		this.owner = owner;
	}

	/**
	 * 隐藏刷新头指示
	 */
	@Override
	public final void run() {
		// Runs 500 ms after being posted by TopicFromNotificationDelayedHideScheduler.
		this.owner.activity.refreshView.setVisibility(View.GONE);
	}
}
