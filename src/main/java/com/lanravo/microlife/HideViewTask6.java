package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the reply bar; it must run on the UI thread.
 */
final class HideViewTask6 implements Runnable {
	final Topic topic;

	HideViewTask6(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		topic.replyBar.setVisibility(View.GONE);
	}
}
