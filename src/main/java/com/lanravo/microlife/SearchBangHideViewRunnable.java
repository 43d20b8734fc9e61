/*
 * Second step of the delayed hide. It reaches the activity through the runnable that posted it and
 * sets the activity's loading layout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchBangHideViewRunnable implements Runnable {
    final SearchBangHideDelayRunnable parent;

    SearchBangHideViewRunnable(SearchBangHideDelayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.loadingLayout.setVisibility(View.GONE);
    }
}
