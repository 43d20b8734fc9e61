package com.lanravo.microlife;

import android.os.Handler;

/**
 * Schedules HideDelayedTaskHideViewTask to run 200 ms later on a Handler tied to the current thread's looper.
 */
final class HideDelayedTask implements Runnable {
	final Photo_First_Page page;

	HideDelayedTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		new Handler().postDelayed(new HideDelayedTaskHideViewTask(this), 200);
	}
}
