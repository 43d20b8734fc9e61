/*
 * Shows a long request-timeout toast on the topic screen after a remove-from-favorites request,
 * then refreshes that screen's UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicRemoveFavoriteRequestTimeoutNotice implements Runnable {
	final Topic topic;

	TopicRemoveFavoriteRequestTimeoutNotice(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "请求超时", Toast.LENGTH_LONG).show();
		topic.refreshUi();
	}
}
