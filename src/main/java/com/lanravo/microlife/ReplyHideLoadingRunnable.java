package com.lanravo.microlife;

import android.view.View;

final class ReplyHideLoadingRunnable implements Runnable {
    final ScheduleHideLoadingView scheduler;
    ReplyHideLoadingRunnable(ScheduleHideLoadingView scheduler) { this.scheduler = scheduler; }
    /**
     * Reaches the activity through the scheduler and hides its progress layout.
     */
    @Override public final void run() { this.scheduler.activity.progressLayout.setVisibility(View.GONE); }
}
