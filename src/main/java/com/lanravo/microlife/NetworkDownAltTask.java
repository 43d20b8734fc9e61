/*
 * Tells the user the network is unavailable with a short toast, then calls resetLoading so the
 * topic screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理网络不可用的错误
 * 
 */
final class NetworkDownAltTask implements Runnable {

	final TopicFromNotification activity;

	NetworkDownAltTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
		this.activity.resetLoading();
	}
}
