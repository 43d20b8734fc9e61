/*
 * Fetches topics for the activity reached through the updater. When pageCount equals lastPage, it
 * fetches lastPage with false. Otherwise, when pageCount is 0, it reloads from page 0 with true.
 * Any other state does nothing, and when both values are 0 the first branch wins.
 */
package com.lanravo.microlife;

final class TopicRefreshRunnable implements Runnable {
	final TopicFromNotification$updateMyBang updater;

	TopicRefreshRunnable(TopicFromNotification$updateMyBang updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		if (this.updater.topicActivity.pageCount == this.updater.topicActivity.lastPage) {
			// 加载新的未载入的话题
			this.updater.topicActivity.fetchTopicPage(this.updater.topicActivity.lastPage, false);
		} else if (this.updater.topicActivity.pageCount == 0) {
			// 重新载入
			this.updater.topicActivity.fetchTopicPage(0, true);
		}
	}
}
