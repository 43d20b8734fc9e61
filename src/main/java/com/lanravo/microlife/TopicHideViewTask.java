/*
 * Hides the topic's reply bar with GONE, which also removes the bar from the layout.
 */
package com.lanravo.microlife;

import android.view.View;

final class TopicHideViewTask implements Runnable {
	final Topic topic;

	TopicHideViewTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.replyBar.setVisibility(View.GONE);
	}
}
