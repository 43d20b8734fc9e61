/*
 * Hides activity.loadingLayout 200 ms after run by posting DelayedHideViewRunnable on a new
 * Handler, so the calling thread must have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

//设置定时关闭
final class ScheduleHideRunnable implements Runnable {

    final GeRenZiLiao activity;

    ScheduleHideRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedHideViewRunnable(this), 200);
    }
}
