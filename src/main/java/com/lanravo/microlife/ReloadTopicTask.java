/*
 * Fetches the topic again by calling fetchTopic with only its third flag set to true.
 */
package com.lanravo.microlife;

final class ReloadTopicTask implements Runnable {
	final Topic topic;

	ReloadTopicTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.fetchTopic(false, false, true);
	}
}
