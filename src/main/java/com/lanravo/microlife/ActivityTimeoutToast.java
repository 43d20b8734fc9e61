/*
 * Runnable that, when run, shows a long toast on the held Activity reporting that the request
 * timed out.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class ActivityTimeoutToast implements Runnable {
    private final Activity activity;

    ActivityTimeoutToast(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
