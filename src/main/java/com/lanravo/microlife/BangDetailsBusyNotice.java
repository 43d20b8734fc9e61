/*
 * Shows a short network-busy toast on the Bang_details_baobao screen, then calls its hideLoading
 * so a failed request still ends the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsBusyNotice implements Runnable {
    final Bang_details_baobao bangDetails;

    BangDetailsBusyNotice(Bang_details_baobao bangDetails) {
        this.bangDetails = bangDetails;
    }

    public final void run() {
        Toast.makeText(bangDetails, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        bangDetails.hideLoading();
    }
}
