/*
 * Shows the not-logged-in or login-timed-out text as a long toast on the activity, with no
 * onRequestFinished call after it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: login timeout
final class ShowLoginTimeoutToastActivity implements Runnable {
    final SearchBangActivity activity;

    ShowLoginTimeoutToastActivity(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
