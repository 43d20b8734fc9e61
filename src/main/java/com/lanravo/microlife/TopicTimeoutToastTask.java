/*
 * Shows a long, fixed request-timeout toast on the topic screen, then asks that screen to refresh
 * its UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicTimeoutToastTask implements Runnable {
	final Topic topic;

	TopicTimeoutToastTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "请求超时", Toast.LENGTH_LONG).show();
		topic.refreshUi();
	}
}
