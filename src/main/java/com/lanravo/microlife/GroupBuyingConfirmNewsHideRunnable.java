/*
 * First step of a delayed hide: it schedules ConfirmNewsDelayedHider on a Handler of the calling
 * thread's Looper, 500 ms after run().
 */
package com.lanravo.microlife;

import android.os.Handler;

final class GroupBuyingConfirmNewsHideRunnable implements Runnable {
    final GroupBuyingConfirmNewsActivity activity;

    GroupBuyingConfirmNewsHideRunnable(final GroupBuyingConfirmNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        (new Handler()).postDelayed(new ConfirmNewsDelayedHider(this), 500L);
    }
}
