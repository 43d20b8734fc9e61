/*
 * Displays a failed request's exception text as a long toast on the topic screen, followed by a UI
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionNotice implements Runnable {
	final Topic topic;

	private final Exception exception;

	ExceptionNotice(Topic topic, Exception exception) {
		this.topic = topic;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Without a message, a fixed failure text is used; either way refreshUi is called
		// afterwards.
		if ((exception.getMessage() == null)
				|| (exception.getMessage().toString() == null)) {
			Toast.makeText(this.topic, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.topic, exception.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
		topic.refreshUi();
	}
}
