/*
 * Runnable that, when run, shows a short toast on the held Activity saying the network is busy and
 * the user should try again later.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class ActivityBusyNotice implements Runnable {
    private final Activity activity;

    ActivityBusyNotice(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
