/*
 * Tells the user with a short toast on the Bang_details_baobao screen that the network is
 * unavailable, then calls hideLoading so loading stops.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsNetworkUnavailableTask implements Runnable {
    final Bang_details_baobao bangDetails;

    BangDetailsNetworkUnavailableTask(Bang_details_baobao bangDetails) {
        this.bangDetails = bangDetails;
    }

    public final void run() {
        Toast.makeText(bangDetails, "网络不可用", Toast.LENGTH_SHORT).show();
        bangDetails.hideLoading();
    }
}
