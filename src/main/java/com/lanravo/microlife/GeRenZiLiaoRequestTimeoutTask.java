/*
 * Shows a long request-timeout toast on the profile activity, then calls dismissLoading so loading
 * ends after the timeout.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoRequestTimeoutTask implements Runnable {

    private final GeRenZiLiao activity;

    GeRenZiLiaoRequestTimeoutTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
