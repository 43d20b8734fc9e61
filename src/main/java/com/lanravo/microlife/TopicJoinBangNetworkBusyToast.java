/*
 * Shows a short, fixed network-busy toast on the topic screen, then refreshes that screen's UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicJoinBangNetworkBusyToast implements Runnable {
	final Topic topic;

	TopicJoinBangNetworkBusyToast(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		topic.refreshUi();
	}
}
