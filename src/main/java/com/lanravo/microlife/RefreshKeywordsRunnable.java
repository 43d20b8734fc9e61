/*
 * Schedules the delayed hide of the keyword screen's content layout. The Handler is created inside
 * run(), so it binds to the Looper of the calling thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class RefreshKeywordsRunnable implements Runnable {
	final SearchTopicInBang activity;
	
	RefreshKeywordsRunnable(SearchTopicInBang activity) {
		this.activity = activity;

	}

	@Override
	public final void run() {
		// 200毫秒后隐藏内容布局
		Handler mHandler  = new Handler();
		mHandler.postDelayed(new RefreshKeywordsRunnableHideViewRunnable(this),200);
	}
}
