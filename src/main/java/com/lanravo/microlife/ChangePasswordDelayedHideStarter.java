/*
 * Schedules ChangePasswordDelayedHideViewTask 200 milliseconds later on the Looper of whichever
 * thread calls run, so that thread must have one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ChangePasswordDelayedHideStarter implements Runnable {
	final Change_password activity;

	ChangePasswordDelayedHideStarter(Change_password activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
        Handler handler = new Handler();
        handler.postDelayed(new ChangePasswordDelayedHideViewTask(this), 200);
    }
}
