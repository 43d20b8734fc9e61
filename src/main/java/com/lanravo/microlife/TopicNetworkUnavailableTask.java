/*
 * Shows a short, fixed network-unavailable toast on the topic screen, then refreshes its UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicNetworkUnavailableTask implements Runnable {
	final Topic topic;

	TopicNetworkUnavailableTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "网络不可用", Toast.LENGTH_SHORT).show();
		topic.refreshUi();
	}
}
