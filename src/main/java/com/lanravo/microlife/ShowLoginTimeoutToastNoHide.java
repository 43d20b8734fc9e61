/*
 * Shows the login text as a long toast through activity.context rather than the activity itself,
 * and calls nothing afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: login timeout
final class ShowLoginTimeoutToastNoHide implements Runnable {
    final SearchBangActivity activity;

    ShowLoginTimeoutToastNoHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.context, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
