/*
 * Sets the system-message screen's progress layout to GONE, so it takes up no layout space, not
 * merely becomes invisible.
 */
package com.lanravo.microlife;

import android.view.View;

final class SysMsgHideProgressRunnable implements Runnable {
    final SysMsgHideDelayed task;

    SysMsgHideProgressRunnable(SysMsgHideDelayed task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.progressLayout.setVisibility(View.GONE);
    }
}
