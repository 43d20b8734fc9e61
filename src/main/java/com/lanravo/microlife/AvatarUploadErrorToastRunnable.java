/*
 * Shows an avatar-upload failure as a long toast on the tab, then calls the tab's showLoginError.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AvatarUploadErrorToastRunnable implements Runnable {
    final MainTab tab;
    private final Exception error;

    AvatarUploadErrorToastRunnable(MainTab mainTab, Exception exception) {
        this.tab = mainTab;
        this.error = exception;
    }

    public final void run() {
        // Only a null message selects the fixed fallback text. A String's toString() returns
        // itself, so the second test adds nothing, and any non-null message is shown as it is.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(this.tab, "上传头像失败", 1).show();
        } else {
            Toast.makeText(this.tab, error.getMessage().toString(), 1).show();
        }
        this.tab.showLoginError();
    }
}
