/*
 * Asks the topic screen to load its pages again by calling loadPages with the arguments true,
 * false, false.
 */
package com.lanravo.microlife;

/**
 * 
 * 刷新主题任务
 * 
 */
final class TopicFromNotificationRefreshTopicTask implements Runnable {
	final TopicFromNotification activity;

	TopicFromNotificationRefreshTopicTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.loadPages(true, false, false);
	}
}
