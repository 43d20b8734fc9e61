/*
 * Schedules the result screen's loading layout to be hidden 200 ms later through
 * ResultHideViewRunnable.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedResultHideRunnable implements Runnable {
    //延迟隐藏 加载组件
	final SearchTopicResultInBang activity;
	
	DelayedResultHideRunnable(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// new Handler() binds to the Looper of the current thread, so run() must be called on a
		// thread that has one.
		Handler mHandler  = new Handler();
		mHandler.postDelayed(new ResultHideViewRunnable(this),200);
	}
}
