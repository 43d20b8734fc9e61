/*
 * Sets Dir_list's loadingLayout to GONE 200 ms later through DirListHideViewRunnable.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DirListDelayedHideRunnable implements Runnable {
    final Dir_list owner;

    DirListDelayedHideRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        // new Handler() needs a Looper on the current thread, so this must run on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new DirListHideViewRunnable(this), 200L);
    }
}
