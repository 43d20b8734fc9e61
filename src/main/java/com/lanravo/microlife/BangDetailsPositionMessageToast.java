/*
 * Shows a given message as a long toast on a Bang_details_position screen when run, then calls its
 * hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsPositionMessageToast implements Runnable {
    final Bang_details_position details;
    private final String message;

    BangDetailsPositionMessageToast(Bang_details_position d, String m) {
        details = d;
        message = m;
    }

    @Override
    public void run() {
        // Duration 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(details, message, 1).show();
        details.hideProgress();
    }
}
