package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Reports a timeout on the details screen and hides its progress.
 */
final class BangTimeoutToast3 implements Runnable {
    final Bang_details_position details;

    BangTimeoutToast3(Bang_details_position d) {
        details = d;
    }

    @Override
    public void run() {
        Toast.makeText(details, "请求超时", Toast.LENGTH_LONG).show();
        details.hideProgress();
    }
}
