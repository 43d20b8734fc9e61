package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long request-timeout toast, then refreshes the topic UI.
 */
final class RequestTimeoutNotice3 implements Runnable {
	final Topic topic;

	RequestTimeoutNotice3(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "请求超时", Toast.LENGTH_LONG).show();
		topic.refreshUi();
	}
}
