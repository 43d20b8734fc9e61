/*
 * Shows a long toast on the Bang activity with the exception's message, or a fixed fallback text
 * when getMessage returns null. No other activity state is touched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangShowErrorToastRunnable implements Runnable {
    final Bang activity;
    private final Exception error;

    BangShowErrorToastRunnable(Bang activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(activity, "请求失败", 1).show();
        }
    }
}
