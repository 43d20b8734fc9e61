/*
 * Shows a fixed short toast (duration constant 0) on the GeRenZiLiao activity, then calls its
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoShowNetworkBusyRunnable implements Runnable {
    final GeRenZiLiao activity;

    GeRenZiLiaoShowNetworkBusyRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
        activity.hideLoading();
    }
}
