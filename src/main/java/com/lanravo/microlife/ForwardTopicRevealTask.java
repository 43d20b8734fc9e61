/*
 * Runnable that, when run, makes the emojiPanel of the held ForwardTopic visible.
 */
package com.lanravo.microlife;

import android.view.View;

final class ForwardTopicRevealTask implements Runnable {

	ForwardTopicRevealTask(ForwardTopic paramForwardTopic) {
		topic = paramForwardTopic;
	}

	public final void run() {
		topic.emojiPanel.setVisibility(View.VISIBLE);
	}

    final ForwardTopic topic;
}
