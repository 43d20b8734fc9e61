/*
 * Shows the exception's message as a long toast, or the request-failed text when it has none, then
 * calls SearchBangActivity.onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: request error
final class ShowRequestErrorToastActivity implements Runnable {
    private final Exception error;
    final SearchBangActivity activity;

    ShowRequestErrorToastActivity(SearchBangActivity a, Exception e) {
        activity = a;
        error = e;
    }

    @Override
    public final void run() {
        // The exception must be non-null, and a null message selects the fixed fallback text.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        SearchBangActivity.onRequestFinished(activity);
    }
}
