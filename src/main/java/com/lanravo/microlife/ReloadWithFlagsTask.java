/*
 * Fetches the topic again by calling fetchTopic with only its first flag set to true.
 */
package com.lanravo.microlife;

final class ReloadWithFlagsTask implements Runnable {
	final Topic topic;

	ReloadWithFlagsTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.fetchTopic(true, false, false);
	}
}
