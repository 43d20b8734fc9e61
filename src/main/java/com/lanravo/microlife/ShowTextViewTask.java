/*
 * Makes the topic's favorite panel visible again; the delayed-hide tasks are what hide it.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowTextViewTask implements Runnable {
	final Topic topic;

	ShowTextViewTask(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.favPanel.setVisibility(View.VISIBLE);
	}
}
