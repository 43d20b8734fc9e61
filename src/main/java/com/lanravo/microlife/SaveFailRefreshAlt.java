/*
 * Reports a failed save as a long toast on the activity, then calls Private.hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SaveFailRefreshAlt implements Runnable {

    final Private activity;
    private final Exception error;

    SaveFailRefreshAlt(Private activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // Shows the exception's message when non-null, otherwise the "save failed" text;
        // hideLoading runs in both cases, and the error must not be null.
        if (error.getMessage() != null && null != error.getMessage().toString()) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
        }
        Private.hideLoading(activity);
    }
}
