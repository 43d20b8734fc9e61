/*
 * Schedules HideBarRunnable 200 ms later on a Handler bound to the calling thread's Looper. The
 * caller must therefore be a Looper thread, such as the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideBarTask implements Runnable {
    final Bang_pic_water_fall activity;

    DelayedHideBarTask(final Bang_pic_water_fall activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideBarRunnable(this), 200L);
    }
}
