/*
 * Shows one fixed long toast on the GeRenZiLiao activity and, unlike the refresh runnables, does
 * not call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowLoginExpiredToastRunnable implements Runnable {
    final GeRenZiLiao activity;

    ShowLoginExpiredToastRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", 1).show();
    }
}
