/*
 * Runnable that shows a long toast on the held Activity with the exception's message. When
 * getMessage returns null, it shows a fixed request-failed text instead, so the user always sees
 * some text.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class ActivityErrorToast implements Runnable {
    private final Exception error;
    private final Activity activity;

    ActivityErrorToast(Exception error, Activity activity) {
        this.error = error;
        this.activity = activity;
    }

    public final void run() {
        if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
    }
}
