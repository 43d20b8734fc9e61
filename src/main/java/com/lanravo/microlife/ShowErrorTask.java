/*
 * Shows the error's message in a long toast, or a generic request-failed text when there is none,
 * and always calls resetLoading afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示错误信息
 * 
 */
final class ShowErrorTask implements Runnable {
	final TopicFromNotification activity;
	private final Exception error;

	ShowErrorTask(TopicFromNotification activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		// A null message, for example from an exception built without one, falls back to the
		// generic failure text.
		if (error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(this.activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
		}
		this.activity.resetLoading();
	}
}
