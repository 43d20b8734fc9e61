/*
 * Shows the given message in a long toast on the topic screen, then calls resetLoading so the
 * screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理提示信息
 * 
 */
final class ShowMessageAltTask implements Runnable {
	// 主题界面
	final TopicFromNotification activity;
	// 提示信息
	private final String message;

	ShowMessageAltTask(TopicFromNotification activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
		this.activity.resetLoading();
	}
}
