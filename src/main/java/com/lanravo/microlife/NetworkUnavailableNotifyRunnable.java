/*
 * Shows a fixed short toast on GeRenZiLiao and then calls dismissLoading, matching
 * GeRenZiLiaoNetworkUnavailableRunnable step for step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 网络不可用
final class NetworkUnavailableNotifyRunnable implements Runnable {
    final GeRenZiLiao activity;

    NetworkUnavailableNotifyRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        activity.dismissLoading();
    }
}
