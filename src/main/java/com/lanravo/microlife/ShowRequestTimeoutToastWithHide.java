/*
 * Shows the request-timed-out long toast on the activity, then calls
 * SearchBangActivity.onRequestFinished, as ShowRequestTimeoutToastActivity does.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: request timeout
final class ShowRequestTimeoutToastWithHide implements Runnable {
    final SearchBangActivity activity;

    ShowRequestTimeoutToastWithHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
