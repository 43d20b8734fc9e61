/*
 * Shows a caught exception as a long toast on the title activity: its message when it has one, or
 * a fixed request-failed text when getMessage returns null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorToastRunnable implements Runnable {
    private final Exception error;
    final Photo_update_title activity;

    ShowErrorToastRunnable(Photo_update_title photoUpdateTitle, Exception exception) {
        this.activity = photoUpdateTitle;
        this.error = exception;
    }

    @Override
    public final void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.activity, "请求失败", 1).show();
        } else {
            Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
        }
    }
}
