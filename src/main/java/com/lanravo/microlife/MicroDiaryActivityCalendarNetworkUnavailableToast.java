/*
 * Runnable that shows a short toast on the activity with a fixed message saying the network is
 * unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityCalendarNetworkUnavailableToast implements Runnable {
    final MicroDiaryActivity activity;

    MicroDiaryActivityCalendarNetworkUnavailableToast(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
