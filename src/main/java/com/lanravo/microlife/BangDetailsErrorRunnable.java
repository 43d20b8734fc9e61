/*
 * Reports a failed request on the details screen as a long toast, then hides the loading
 * indicator. It touches views, so it runs on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsErrorRunnable implements Runnable {
    private final Exception error;
    final Bang_details_baobao activity;

    BangDetailsErrorRunnable(Bang_details_baobao activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // When the exception carries no message, a fixed fallback text is shown instead.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        activity.hideLoading();
    }
}
