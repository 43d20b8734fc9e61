/*
 * Shows a long toast on the Bang_details_baobao activity when run, saying the user is not logged
 * in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BaobaoLoginTimeoutRunnable implements Runnable {
    final Bang_details_baobao activity;

    BaobaoLoginTimeoutRunnable(Bang_details_baobao activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
