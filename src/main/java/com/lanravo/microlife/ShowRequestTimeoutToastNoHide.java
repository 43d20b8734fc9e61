/*
 * Shows the request-timed-out long toast through activity.context and calls nothing afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: request timeout
final class ShowRequestTimeoutToastNoHide implements Runnable {
    final SearchBangActivity activity;

    ShowRequestTimeoutToastNoHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
