/*
 * Shows a caller-supplied message exactly as given in a long toast, then calls Private.hideLoading
 * on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateRemindMessageToastRefresh implements Runnable {

    final Private activity;
    private final String message;

    PrivateRemindMessageToastRefresh(Private activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
        Private.hideLoading(activity);
    }
}
