/*
 * Shows the given message, unchanged, as a long toast on the share screen. Unlike the settings
 * toasts, it makes no further call afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareMessageToast implements Runnable {
    final Share_list shareList;
    private final String message;

    ShareMessageToast(Share_list shareList, String message) {
        this.shareList = shareList;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, message, 1).show();
    }
}
