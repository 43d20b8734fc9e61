/*
 * Shows a long request-timed-out toast on the topic screen and then ends its loading state through
 * resetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理请求超时的错误
 * 
 */

final class TimeoutAltTask implements Runnable {

	final TopicFromNotification activity;

	TimeoutAltTask(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
		this.activity.resetLoading();
	}

}
