/*
 * Reloads the topic screen from page 1 through loadPage, passing true before the page number and
 * false after it.
 */
package com.lanravo.microlife;

/**
 * 刷新主题任务
 * 
 */
final class TopicFromNotificationReloadTopicTask implements Runnable {
	final TopicFromNotification activity;

	TopicFromNotificationReloadTopicTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.loadPage(true, 1, false);
	}
}
