/*
 * Posts a second runnable that hides the page's progress view 200 ms after this one runs.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideProgressDelayRunnable implements Runnable {
    final FenXiang_First_Page page;

    HideProgressDelayRunnable(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one.
        new Handler().postDelayed(new HideProgressDelayRunnableHideProgressRunnable(this), 200);
    }
}
