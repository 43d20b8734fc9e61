/*
 * Shows a fixed request-timeout message as a long toast on a Bang_details_position screen, then
 * calls its hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsPositionTimeoutToast implements Runnable {
    final Bang_details_position details;

    BangDetailsPositionTimeoutToast(Bang_details_position d) {
        details = d;
    }

    @Override
    public void run() {
        Toast.makeText(details, "请求超时", Toast.LENGTH_LONG).show();
        details.hideProgress();
    }
}
