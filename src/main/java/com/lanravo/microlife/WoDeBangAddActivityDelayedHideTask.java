/*
 * Posts WoDeBangAddActivityDelayedHideViewRunnable 200 ms later on a Handler tied to the calling
 * thread's Looper, which must exist or the Handler constructor throws.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class WoDeBangAddActivityDelayedHideTask implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityDelayedHideTask(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new WoDeBangAddActivityDelayedHideViewRunnable(this), 200L);
    }
}
