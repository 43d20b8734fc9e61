/*
 * Shows a caller-supplied message as a long toast on the Bang_details_baobao activity when run.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BaobaoToastMessageRunnable implements Runnable {
    private final String message;
    final Bang_details_baobao activity;

    BaobaoToastMessageRunnable(Bang_details_baobao activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        // Hides the loading indicator only after the toast is queued, so the message and the end
        // of loading come together.
        activity.hideLoading();
    }
}
