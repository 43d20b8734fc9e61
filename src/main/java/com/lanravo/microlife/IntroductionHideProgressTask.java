/*
 * Delayed step from the scheduler: sets the introduction screen's progress layout to GONE,
 * reaching it through the scheduler's field.
 */
package com.lanravo.microlife;

import android.view.View;

final class IntroductionHideProgressTask implements Runnable {
    final IntroductionHideProgressScheduler scheduler;

    IntroductionHideProgressTask(IntroductionHideProgressScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        this.scheduler.introduction.progressLayout.setVisibility(View.GONE);
    }
}
