package com.lanravo.microlife;

import android.os.Handler;

/**
 * Schedules the loading layout to be hidden 200 ms later.
 */
final class DelayedHideTask7 implements Runnable {
    final WoDeBangAddActivity activity;

    DelayedHideTask7(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one.
        new Handler().postDelayed(new WoDeBangAddActivityDelayedHideViewRunnable(this), 200L);
    }
}
