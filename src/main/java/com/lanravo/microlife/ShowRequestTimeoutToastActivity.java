/*
 * Shows the request-timed-out long toast on the activity, then calls
 * SearchBangActivity.onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: request timeout
final class ShowRequestTimeoutToastActivity implements Runnable {
    final SearchBangActivity activity;

    ShowRequestTimeoutToastActivity(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
