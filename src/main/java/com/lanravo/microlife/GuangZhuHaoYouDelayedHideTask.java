/*
 * When run, it schedules a HideLoadingTask 200 ms later, and that task sets the activity's
 * loadingLayout to GONE.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class GuangZhuHaoYouDelayedHideTask implements Runnable {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouDelayedHideTask( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    public void run() {
         // The no-argument Handler binds to the current thread's Looper, so this must run on a
         // thread that has one, such as the main thread.
         Handler handler = new Handler();
         Runnable hideLoader = new HideLoadingTask( this);
        handler.postDelayed( hideLoader, 200L);
    }
}
