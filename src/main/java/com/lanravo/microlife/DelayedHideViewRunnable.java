/*
 * Second step of ScheduleHideRunnable: when the delay ends, hides the activity's loadingLayout
 * with GONE, so it takes no layout space.
 */
package com.lanravo.microlife;

import android.view.View;

// 隐藏视图
final class DelayedHideViewRunnable implements Runnable {
    final ScheduleHideRunnable scheduler;

    DelayedHideViewRunnable(ScheduleHideRunnable scheduleHide) {
        this.scheduler = scheduleHide;
    }

    @Override
    public final void run() {
        scheduler.activity.loadingLayout.setVisibility(View.GONE);
    }
}
