/*
 * Runnable that makes the activity's loadingLayout visible. View changes must run on the UI
 * thread, for example through runOnUiThread.
 */
package com.lanravo.microlife;

import android.view.View;

final class MicroDiaryActivityShowLoadingIndicator implements Runnable {
    final MicroDiaryActivity activity;

    MicroDiaryActivityShowLoadingIndicator(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void run() {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
