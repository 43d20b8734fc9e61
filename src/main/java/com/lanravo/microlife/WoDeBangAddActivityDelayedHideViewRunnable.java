package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading layout of the add activity.
 */
final class WoDeBangAddActivityDelayedHideViewRunnable implements Runnable {
    final DelayedHideTask7 parent;

    WoDeBangAddActivityDelayedHideViewRunnable(final DelayedHideTask7 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.loadingLayout.setVisibility(View.GONE);
    }
}
