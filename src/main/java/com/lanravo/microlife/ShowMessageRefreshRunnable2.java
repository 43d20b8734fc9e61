package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given message, then ends loading.
 */
final class ShowMessageRefreshRunnable2 implements Runnable {
    final GeRenZiLiao activity;
    private final String message;

    ShowMessageRefreshRunnable2(GeRenZiLiao activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 1).show();
        activity.hideLoading();
    }
}
