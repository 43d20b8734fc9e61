/*
 * Hides the loading layout in two steps, the second being ConsigneeListDelayedHider 500 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * 加载隐藏
 */
final class ConsigneeListHideRunnable implements Runnable {
    final GroupBuyingConsigneeListActivity activity;
    ConsigneeListHideRunnable(final GroupBuyingConsigneeListActivity activity) {
        this.activity = activity;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so run() must be called on a
     * thread that has one, such as the UI thread.
     */
    @Override
    public void run() {
        (new Handler()).postDelayed(new ConsigneeListDelayedHider(this), 500L);
    }
}
