/*
 * Shows a fixed short toast (duration constant 0) on the GeRenZiLiao activity, then calls its
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkUnavailableToastRunnable implements Runnable {
    final GeRenZiLiao activity;

    ShowNetworkUnavailableToastRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", 0).show();
        activity.hideLoading();
    }
}
