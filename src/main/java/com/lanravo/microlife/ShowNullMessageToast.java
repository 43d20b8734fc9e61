/*
 * Shows the request-failed long toast through activity.context only when the exception's message
 * is null. When there is a message, run shows nothing and calls nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: request error (only when there is no message)
final class ShowNullMessageToast implements Runnable {
    private final Exception error;
    final SearchBangActivity activity;

    ShowNullMessageToast(SearchBangActivity a, Exception e) {
        activity = a;
        error = e;
    }

    @Override
    public final void run() {
        // The exception must be non-null, since getMessage is called on it before any check.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(activity.context, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
