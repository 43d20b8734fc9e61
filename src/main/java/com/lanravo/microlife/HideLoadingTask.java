/*
 * Runnable posted by GuangZhuHaoYouDelayedHideTask that sets the activity's loadingLayout to GONE,
 * reaching the activity through that task.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideLoadingTask implements Runnable {
    final GuangZhuHaoYouDelayedHideTask parent;

    HideLoadingTask( GuangZhuHaoYouDelayedHideTask task) {
        parent = task;
    }

    public void run() {
        parent.activity.loadingLayout.setVisibility( View.GONE);
    }
}
