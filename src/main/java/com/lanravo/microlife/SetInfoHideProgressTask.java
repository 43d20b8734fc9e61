/*
 * Delayed step from the scheduler: sets the set-info screen's container view to GONE, where the
 * sibling screens hide a progress layout.
 */
package com.lanravo.microlife;

import android.view.View;

final class SetInfoHideProgressTask implements Runnable {
    final SetInfoHideProgressScheduler scheduler;

    SetInfoHideProgressTask(SetInfoHideProgressScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        this.scheduler.setInfo.container.setVisibility(View.GONE);
    }
}
