/*
 * Shows the given message as a long toast on the GeRenZiLiao activity, then calls hideLoading on
 * that activity, toast first.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoProfileShowMessageRefreshRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final String message;

    GeRenZiLiaoProfileShowMessageRefreshRunnable(GeRenZiLiao activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 1).show();
        activity.hideLoading();
    }
}
