/*
 * Reports a failed request's exception as a long toast on the topic screen and then refreshes that
 * screen's UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorNotice implements Runnable {
	final Topic topic;

	private final Exception exception;

	ErrorNotice(Topic topic, Exception exception) {
		this.topic = topic;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// A null exception message is replaced by a fixed failure text; the refresh follows on
		// both paths.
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
