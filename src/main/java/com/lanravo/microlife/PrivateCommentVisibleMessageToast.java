/*
 * Shows a caller-supplied message as a long toast on the activity; unlike
 * PrivateRemindMessageToastRefresh, it leaves the loading layout alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateCommentVisibleMessageToast implements Runnable {

    final Private activity;
    private final String message;

    PrivateCommentVisibleMessageToast(Private activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
    }
}
