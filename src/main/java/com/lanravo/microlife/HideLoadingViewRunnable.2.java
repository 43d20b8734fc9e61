package com.lanravo.microlife;

import android.view.View;

final class HideLoadingViewRunnable implements Runnable {
    final ScheduleHideLoadingView scheduler;
    HideLoadingViewRunnable(ScheduleHideLoadingView scheduler) { this.scheduler = scheduler; }
    /**
     * Reaches the activity through the scheduler and hides its progress layout.
     */
    @Override public final void run() { this.scheduler.activity.progressLayout.setVisibility(View.GONE); }
}
