/*
 * Second step of GroupBuyingConfirmNewsHideRunnable's delayed hide: when the Handler fires it, the
 * confirm screen's rootLayout is set to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class ConfirmNewsDelayedHider implements Runnable {
    private final GroupBuyingConfirmNewsHideRunnable parent;

    ConfirmNewsDelayedHider(final GroupBuyingConfirmNewsHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.rootLayout.setVisibility(View.GONE);
    }
}
