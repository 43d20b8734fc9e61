package com.lanravo.microlife;

import android.view.View;

/**
 * 隐藏刷新头指示视图
 * 
 */
final class HideProgressTask5 implements Runnable {
	final DelayedHideScheduler3 owner;

	HideProgressTask5(DelayedHideScheduler3 owner) {
		this.owner = owner;
	}

	/**
	 * 隐藏刷新头指示
	 */
	@Override
	public final void run() {
		// Runs 500 ms after being posted by DelayedHideScheduler3.
		this.owner.activity.refreshView.setVisibility(View.GONE);
	}
}
