/*
 * Shows the given message in a long toast on the topic screen and then calls resetLoading to end
 * its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示提示信息
 * 
 */
final class TopicFromNotificationShowMessageTask implements Runnable {
	final TopicFromNotification activity;
	private final String message;

	TopicFromNotificationShowMessageTask(TopicFromNotification activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
		this.activity.resetLoading();
	}
}
