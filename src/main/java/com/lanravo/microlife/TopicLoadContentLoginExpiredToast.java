/*
 * Shows a long not-logged-in or login-expired toast on the topic screen, without refreshing its
 * UI.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicLoadContentLoginExpiredToast implements Runnable {
	final Topic topic;

	TopicLoadContentLoginExpiredToast(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
