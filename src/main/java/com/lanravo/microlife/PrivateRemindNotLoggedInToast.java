/*
 * Shows a long not-logged-in or login-timed-out toast; it does not call Private.hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateRemindNotLoggedInToast implements Runnable {

    final Private activity;

    PrivateRemindNotLoggedInToast(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
