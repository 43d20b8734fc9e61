/*
 * Hides the search activity's loading layout 200 ms after this runs, through a new Handler. It
 * therefore needs a thread with a Looper, such as the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SearchBangHideDelayRunnable implements Runnable {
    final SearchBangActivity activity;

    SearchBangHideDelayRunnable(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new SearchBangHideViewRunnable(this), 200);
    }
}
