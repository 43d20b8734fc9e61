/*
 * Shows a fixed long toast on the GeRenZiLiao activity and then calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowTimeoutToastRunnable implements Runnable {
    final GeRenZiLiao activity;

    ShowTimeoutToastRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", 1).show();
        activity.hideLoading();
    }
}
