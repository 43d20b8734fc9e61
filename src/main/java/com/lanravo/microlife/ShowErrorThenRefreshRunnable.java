/*
 * Shows a long toast with the exception's message, or a fixed fallback text when getMessage
 * returns null. In both cases it then calls hideLoading on the GeRenZiLiao activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorThenRefreshRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final Exception error;

    ShowErrorThenRefreshRunnable(GeRenZiLiao activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(activity, "请求失败", 1).show();
        }
        activity.hideLoading();
    }
}
