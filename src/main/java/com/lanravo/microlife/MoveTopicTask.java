package com.lanravo.microlife;

/**
 * Sends the move request off the UI thread.
 */
final class MoveTopicTask implements Runnable {
	final MoveTopic owner;

	MoveTopicTask(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		owner.moveTopic();
	}
}
