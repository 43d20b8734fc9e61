/*
 * Shows the not-logged-in or login-timed-out long toast on the activity, and its run body matches
 * ShowLoginTimeoutToastActivity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: login timeout
final class ShowLoginTimeoutToastPlain implements Runnable {
    final SearchBangActivity activity;

    ShowLoginTimeoutToastPlain(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
