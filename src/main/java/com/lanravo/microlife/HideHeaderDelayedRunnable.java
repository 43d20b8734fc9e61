/*
 * Posts a HideHeaderDelayedRunnableHideHeaderRunnable to run 200 ms later. new Handler() binds to
 * the calling thread's Looper, so run must execute on a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideHeaderDelayedRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    HideHeaderDelayedRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        new Handler().postDelayed(new HideHeaderDelayedRunnableHideHeaderRunnable(this), 200);
    }
}
