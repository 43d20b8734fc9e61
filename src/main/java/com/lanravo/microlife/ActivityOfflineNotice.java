/*
 * Runnable that, when run, shows a short toast on the held Activity saying the network is
 * unavailable.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class ActivityOfflineNotice implements Runnable {
    private final Activity activity;

    ActivityOfflineNotice(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
