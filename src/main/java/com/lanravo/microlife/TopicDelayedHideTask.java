/*
 * Schedules the favorite panel to be hidden 500 ms later; new Handler() binds to the calling
 * thread's Looper, so run must be called on a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class TopicDelayedHideTask implements Runnable {
	final Topic topic;

	TopicDelayedHideTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		new Handler().postDelayed(new HideTextViewTask(this), 500L);
	}
}
