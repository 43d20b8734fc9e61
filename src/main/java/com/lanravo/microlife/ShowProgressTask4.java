package com.lanravo.microlife;

import android.view.View;

/**
 * 显示刷新指示视图
 * 
 */
final class ShowProgressTask4 implements Runnable {
	final TopicFromNotification activity;

	ShowProgressTask4(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Shows the header indicator; HideProgressTask5 hides it again.
		this.activity.headerProgress.setVisibility(View.VISIBLE);
	}
}
