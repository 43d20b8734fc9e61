/*
 * Runnable that shows a long toast on the activity with a fixed message saying the request timed
 * out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityRequestTimeoutToast implements Runnable {
    final MicroDiaryActivity activity;

    MicroDiaryActivityRequestTimeoutToast(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
