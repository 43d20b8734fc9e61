package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading view of the activity.
 */
final class HideLoadingTask implements Runnable {
    final DelayedHideTask2 parent;

    HideLoadingTask( DelayedHideTask2 task) {
        parent = task;
    }

    public void run() {
        parent.activity.loadingLayout.setVisibility( View.GONE);
    }
}
