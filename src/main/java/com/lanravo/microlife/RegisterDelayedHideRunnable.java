/*
 * Runnable that schedules RegisterHideViewRunnable 200 ms later through a new Handler. That
 * Handler needs a Looper on the thread that runs this.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class RegisterDelayedHideRunnable implements Runnable {
    final Register owner;

    RegisterDelayedHideRunnable(Register activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new RegisterHideViewRunnable(this), 200);
    }
}
