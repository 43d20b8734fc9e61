/*
 * Runs once DelayedHideProgress has posted it with a 200 ms delay, and hides the loadingLayout of
 * the Login screen reached through that task.
 */
package com.lanravo.microlife;

import android.view.View;

// Runnable to hide loadingLayout (posted by DelayedHideProgress)
final class DelayedHideProgressTask implements Runnable {
    final DelayedHideProgress task;

    DelayedHideProgressTask(DelayedHideProgress task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.login.loadingLayout.setVisibility(View.GONE);
    }
}
