/*
 * A Runnable whose run does nothing; the topic it is given is never used by run.
 */
package com.lanravo.microlife;

final class NoOpTask implements Runnable {
	final Topic topic;

	NoOpTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
	}
}
