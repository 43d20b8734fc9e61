/*
 * Same as ShareNetworkBusyToast: a short fixed toast (0 is Toast.LENGTH_SHORT) on the share
 * screen, with no other effect.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareNetworkBusyToastAlt implements Runnable {
    final Share_list shareList;

    ShareNetworkBusyToastAlt(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
    }
}
