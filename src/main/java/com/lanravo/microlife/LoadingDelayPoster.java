/*
 * Posts LoadingHideTask 200 ms later through a Handler bound to the running thread's Looper, so
 * that thread must have one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class LoadingDelayPoster implements Runnable {
    final Settings settings;

    LoadingDelayPoster(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new LoadingHideTask(this), 200L);
    }
}
