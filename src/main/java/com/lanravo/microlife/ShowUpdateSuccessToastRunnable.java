/*
 * Shows a fixed short toast (duration constant 0) on the GeRenZiLiao activity, then calls its
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowUpdateSuccessToastRunnable implements Runnable {
    final GeRenZiLiao activity;

    ShowUpdateSuccessToastRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "更新资料成功", 0).show();
        activity.hideLoading();
    }
}
