/*
 * Shows one fixed long toast on the add activity. Toast.makeText needs a Looper thread, so it runs
 * on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityMissingDiaryIdToast implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityMissingDiaryIdToast(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f3a\u5c11\u53c2\u6570diary_id", Toast.LENGTH_LONG).show();
    }
}
