/*
 * Hides a Dir_more screen's loading layout 200 ms later, using a Handler bound to the calling
 * thread's Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DirMoreDelayedHideScheduler implements Runnable {
    final Dir_more owner;

    DirMoreDelayedHideScheduler(Dir_more dirMore) {
        owner = dirMore;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new DirMoreHideViewTask(this), 200L);
    }
}
