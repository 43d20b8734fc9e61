/*
 * Shows one fixed long toast on the GeRenZiLiao activity; unlike the message runnables it does not
 * call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoShowLoginExpiredToastRunnable implements Runnable {
    final GeRenZiLiao activity;

    GeRenZiLiaoShowLoginExpiredToastRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", 1).show();
    }
}
