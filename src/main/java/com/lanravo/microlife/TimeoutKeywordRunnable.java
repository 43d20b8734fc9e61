/*
 * Shows a long request-timeout toast on the keyword search screen, then refreshes its keyword
 * list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutKeywordRunnable implements Runnable {
	
	final SearchTopicInBang activity;
	
	TimeoutKeywordRunnable(SearchTopicInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", 1).show();
		activity.refreshKeywords();
	}
}
