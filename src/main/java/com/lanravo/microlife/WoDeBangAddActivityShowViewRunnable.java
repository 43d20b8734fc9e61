/*
 * Makes the add activity's loadingLayout visible again; it changes a view, so it has to run on the
 * UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class WoDeBangAddActivityShowViewRunnable implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityShowViewRunnable(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
