/*
 * Shows a short network-unavailable toast on the profile activity, then calls dismissLoading so
 * loading ends after the failure.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoNetworkUnavailableTask implements Runnable {

    private final GeRenZiLiao activity;

    GeRenZiLiaoNetworkUnavailableTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        activity.dismissLoading();
    }
}
