/*
 * Runnable that shows the given message string as a long toast on the activity. A Toast needs a
 * thread with a Looper, normally the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityMessageToast implements Runnable {
    final MicroDiaryActivity activity;
    private final String message;

    MicroDiaryActivityMessageToast(final MicroDiaryActivity self, final String msg) {
        this.activity = self;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
