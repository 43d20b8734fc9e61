/*
 * Shows a fixed long toast (1 is Toast.LENGTH_LONG) on the share screen and changes nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareTimeoutToast implements Runnable {
    final Share_list shareList;

    ShareTimeoutToast(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
    }
}
