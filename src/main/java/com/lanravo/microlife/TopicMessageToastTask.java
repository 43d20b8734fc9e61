/*
 * Shows a caller-supplied message as a long toast on the topic screen and then refreshes that
 * screen's UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicMessageToastTask implements Runnable {
	final Topic topic;

	private final String message;

	TopicMessageToastTask(Topic topic, String message) {
		this.topic = topic;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, message, Toast.LENGTH_LONG).show();
		topic.refreshUi();
	}
}
