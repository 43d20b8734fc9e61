package com.lanravo.microlife;

import android.view.View;

/**
 * Makes the loading layout of the add activity visible.
 */
final class ShowViewRunnable4 implements Runnable {
    final WoDeBangAddActivity activity;

    ShowViewRunnable4(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
