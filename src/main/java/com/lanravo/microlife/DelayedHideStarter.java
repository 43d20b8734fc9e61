/*
 * Schedules, 200 ms later, a runnable that hides PhotoComment's loading layout, using a Handler on
 * the calling thread's looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideStarter implements Runnable {
    final PhotoComment photoComment;

    DelayedHideStarter(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new DelayedHideStarterHideRunnable(this), 200);
    }
}
