/*
 * Shows a short network-busy toast on the profile activity and then dismisses its loading state,
 * so the spinner does not stay up.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoNetworkBusyTask implements Runnable {

    private final GeRenZiLiao activity;

    GeRenZiLiaoNetworkBusyTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        activity.dismissLoading();
    }
}
