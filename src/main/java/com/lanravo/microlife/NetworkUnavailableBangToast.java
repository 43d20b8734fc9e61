/*
 * Shows a short network-unavailable toast on the Bang_details_position screen, then calls its
 * hideProgress; unlike the Topic variants, it does not call refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableBangToast implements Runnable {
    final Bang_details_position details;

    NetworkUnavailableBangToast(Bang_details_position bang_details_position) {
        details = bang_details_position;
    }

    public final void run() {
        Toast.makeText(details, "网络不可用", Toast.LENGTH_SHORT).show();
        details.hideProgress();
    }
}
