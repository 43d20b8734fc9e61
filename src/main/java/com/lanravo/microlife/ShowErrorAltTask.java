/*
 * Shows the exception's message in a long toast, or a generic request-failed text when the message
 * is null, then calls resetLoading to end the topic screen's loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理错误提示信息
 * 
 */
final class ShowErrorAltTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;
	// 异常信息
	private final Exception error;

	ShowErrorAltTask(TopicFromNotification activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		// The literal 1 is Toast.LENGTH_LONG; calling toString on the String message returns the
		// same text.
		if (this.error.getMessage() != null && this.error.getMessage().toString() != null)
			Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
		else
			Toast.makeText(this.activity, "请求失败", 1).show();
		this.activity.resetLoading();
	}
}
