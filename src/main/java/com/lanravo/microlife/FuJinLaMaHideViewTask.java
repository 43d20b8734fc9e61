/*
 * Runnable posted by FuJinLaMaDelayedHideTask; it reaches the activity through that task and sets
 * loadingLayout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaHideViewTask implements Runnable {

	FuJinLaMaHideViewTask(FuJinLaMaDelayedHideTask paramFuJinLaMaDelayedHideTask) {
		parent = paramFuJinLaMaDelayedHideTask;
	}

	public final void run() {
		parent.activity.loadingLayout.setVisibility(View.GONE);
	}

	final FuJinLaMaDelayedHideTask parent;
}
