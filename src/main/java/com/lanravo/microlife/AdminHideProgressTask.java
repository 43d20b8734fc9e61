/*
 * Delayed step posted by AdminHideProgressScheduler: sets the admin progress layout to GONE, so it
 * takes no layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class AdminHideProgressTask implements Runnable {
    final AdminHideProgressScheduler scheduler;

    AdminHideProgressTask(AdminHideProgressScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        this.scheduler.admin.progressLayout.setVisibility(View.GONE);
    }
}
