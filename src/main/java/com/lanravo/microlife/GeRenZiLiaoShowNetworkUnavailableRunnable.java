/*
 * Shows a fixed short toast (duration constant 0) on the GeRenZiLiao activity and then calls the
 * activity's hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoShowNetworkUnavailableRunnable implements Runnable {
    final GeRenZiLiao activity;

    GeRenZiLiaoShowNetworkUnavailableRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", 0).show();
        activity.hideLoading();
    }
}
