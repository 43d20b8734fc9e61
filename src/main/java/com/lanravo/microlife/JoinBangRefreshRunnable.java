package com.lanravo.microlife;

/**
 * Joins the topic's bang off the UI thread (the topic opened from a push).
 */
final class JoinBangRefreshRunnable implements Runnable {
	final TopicFromNotification$JoinMyBang receiver;

	JoinBangRefreshRunnable(TopicFromNotification$JoinMyBang receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		receiver.topicActivity.joinBang();
	}
}
