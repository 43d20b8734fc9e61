/*
 * Reloads the topic's content starting from page 1 by calling loadContent(true, 1, false).
 */
package com.lanravo.microlife;

final class ReloadPageTask implements Runnable {
	final Topic topic;

	ReloadPageTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.loadContent(true, 1, false);
	}
}
