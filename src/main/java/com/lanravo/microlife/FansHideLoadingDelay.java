/*
 * Hides the Fans loading layout 200 ms later, through a Handler on the calling thread's Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class FansHideLoadingDelay implements Runnable {
    final Fans owner;

    FansHideLoadingDelay(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new FansHideLoadingTask(this), 200L);
    }
}
