/*
 * Sets the waterfall activity's loadingLayout to GONE so it stops taking layout space;
 * DelayedHideBarTask posts it after 200 ms.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideBarRunnable implements Runnable {
    final DelayedHideBarTask parent;

    HideBarRunnable(final DelayedHideBarTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.loadingLayout.setVisibility(View.GONE);
    }
}
