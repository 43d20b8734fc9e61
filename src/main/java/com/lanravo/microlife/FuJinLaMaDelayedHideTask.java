/*
 * Runnable that, when run, schedules FuJinLaMaHideViewTask 200 ms later; that task hides the
 * activity's loadingLayout.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class FuJinLaMaDelayedHideTask implements Runnable {

	FuJinLaMaDelayedHideTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		(new Handler()).postDelayed(new FuJinLaMaHideViewTask(this), 200L);
	}

	final Fu_jin_la_ma activity;
}
