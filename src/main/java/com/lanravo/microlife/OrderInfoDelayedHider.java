/*
 * OrderInfoHideRunnable posts this 500 ms after its run(); it sets the order screen's rootLayout
 * to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class OrderInfoDelayedHider implements Runnable {
    private final OrderInfoHideRunnable parent;

    OrderInfoDelayedHider(final OrderInfoHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.rootLayout.setVisibility(View.GONE);
    }
}
