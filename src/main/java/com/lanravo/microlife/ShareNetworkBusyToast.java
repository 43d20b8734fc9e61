/*
 * Shows a short fixed toast on the share screen and changes no state. ShareNetworkBusyToastAlt
 * does exactly the same.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareNetworkBusyToast implements Runnable {
    final Share_list shareList;

    ShareNetworkBusyToast(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
    }
}
