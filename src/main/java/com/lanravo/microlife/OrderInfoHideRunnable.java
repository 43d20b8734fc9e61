/*
 * Schedules OrderInfoDelayedHider 500 ms later on a Handler bound to the calling thread's Looper,
 * so run() needs a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class OrderInfoHideRunnable implements Runnable {
    final GroupBuyingOrderInfoActivity activity;

    OrderInfoHideRunnable(final GroupBuyingOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        (new Handler()).postDelayed(new OrderInfoDelayedHider(this), 500L);
    }
}
