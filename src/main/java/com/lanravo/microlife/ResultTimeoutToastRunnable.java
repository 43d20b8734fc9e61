/*
 * Shows a long request-timeout toast, then calls updateList on the result screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ResultTimeoutToastRunnable implements Runnable {
	//提醒超时
	final SearchTopicResultInBang activity;
	ResultTimeoutToastRunnable(SearchTopicResultInBang activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", 1).show();
		activity.updateList();
	}
}
