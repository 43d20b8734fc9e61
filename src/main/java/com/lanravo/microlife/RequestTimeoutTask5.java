package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a timeout toast and hides loading; meant to run on the UI thread.
 */
final class RequestTimeoutTask5 implements Runnable {

    private final GeRenZiLiao activity;

    RequestTimeoutTask5(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
