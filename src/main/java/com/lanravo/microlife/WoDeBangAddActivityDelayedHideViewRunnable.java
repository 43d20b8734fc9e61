/*
 * Sets the add activity's loadingLayout to GONE so it stops taking layout space;
 * WoDeBangAddActivityDelayedHideTask runs it after its 200 ms delay.
 */
package com.lanravo.microlife;

import android.view.View;

final class WoDeBangAddActivityDelayedHideViewRunnable implements Runnable {
    final WoDeBangAddActivityDelayedHideTask parent;

    WoDeBangAddActivityDelayedHideViewRunnable(final WoDeBangAddActivityDelayedHideTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.loadingLayout.setVisibility(View.GONE);
    }
}
