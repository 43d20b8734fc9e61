/*
 * Shows an error's message as a long toast on the share screen, or a fixed fallback text when the
 * message is null. It changes nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareErrorToast implements Runnable {
    final Share_list shareList;
    private final Exception error;

    ShareErrorToast(Share_list shareList, Exception error) {
        this.shareList = shareList;
        this.error = error;
    }

    @Override
    public void run() {
        // error itself must not be null, since getMessage is called without a check.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(shareList, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(shareList, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
    }
}
