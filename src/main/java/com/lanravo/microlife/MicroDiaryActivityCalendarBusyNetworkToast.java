/*
 * Runnable that shows a short toast on the activity with a fixed message saying the network is
 * busy and to try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityCalendarBusyNetworkToast implements Runnable {
    final MicroDiaryActivity activity;

    MicroDiaryActivityCalendarBusyNetworkToast(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
