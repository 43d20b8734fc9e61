/*
 * Shows a fixed long toast (duration constant 1) on the GeRenZiLiao activity, then calls its
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowTimeoutThenRefreshRunnable implements Runnable {
    final GeRenZiLiao activity;

    ShowTimeoutThenRefreshRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", 1).show();
        activity.hideLoading();
    }
}
