/*
 * Schedules HideViewTaskAlt 200 ms later on a Handler bound to the calling thread's looper, so
 * run() must execute on a looper thread such as the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideTaskAlt implements Runnable {

    final Private activity;

    DelayedHideTaskAlt(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        Runnable task = new HideViewTaskAlt(this);
        handler.postDelayed(task, 200);
    }
}
