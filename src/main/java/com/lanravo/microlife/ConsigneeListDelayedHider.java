/*
 * ConsigneeListHideRunnable posts this with a 500 ms delay; when it runs it sets the consignee
 * list activity's loadingLayout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class ConsigneeListDelayedHider implements Runnable {
    private final ConsigneeListHideRunnable parent;
    ConsigneeListDelayedHider(final ConsigneeListHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.loadingLayout.setVisibility(View.GONE);
    }
}
