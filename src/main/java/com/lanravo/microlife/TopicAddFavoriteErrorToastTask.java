/*
 * Shows the exception from a failed add-to-favorites request as a long toast on the topic screen,
 * then refreshes that screen's UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicAddFavoriteErrorToastTask implements Runnable {
	final Topic topic;

	private final Exception exception;

	TopicAddFavoriteErrorToastTask(Topic topic, Exception exception) {
		this.topic = topic;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// If the exception has no message, a fixed failure text is shown; refreshUi runs after
		// either toast.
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
