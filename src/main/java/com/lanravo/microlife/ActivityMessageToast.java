/*
 * Runnable that shows a long toast with a caller-supplied message on the held Activity. The text
 * is fixed when the object is built, not read when it runs.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class ActivityMessageToast implements Runnable {
    private final Activity activity;
    private final String message;

    ActivityMessageToast(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
