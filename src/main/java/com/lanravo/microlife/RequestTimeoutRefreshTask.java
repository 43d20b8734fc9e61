/*
 * Shows a long request-timeout toast on the profile activity, then calls dismissLoading to end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutRefreshTask implements Runnable {

    private final GeRenZiLiao activity;

    RequestTimeoutRefreshTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
