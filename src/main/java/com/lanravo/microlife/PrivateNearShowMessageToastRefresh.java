/*
 * Shows a caller-supplied message as a long toast on the activity, then calls Private.hideLoading,
 * so one posted task both reports the result and ends loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateNearShowMessageToastRefresh implements Runnable {

    final Private activity;
    private final String message;

    PrivateNearShowMessageToastRefresh(Private activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
        Private.hideLoading(activity);
    }
}
