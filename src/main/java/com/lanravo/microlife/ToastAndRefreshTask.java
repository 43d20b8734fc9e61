/*
 * Shows the message passed at construction as a long toast, then calls hideLoading; despite the
 * class name, no refresh happens here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastAndRefreshTask implements Runnable {
    final GuangChang_member_list outerActivity;
    private final String message;

    ToastAndRefreshTask(GuangChang_member_list _activity, String msg) {
        outerActivity = _activity;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(outerActivity, message, Toast.LENGTH_LONG).show();
        outerActivity.hideLoading();
    }
}
