/*
 * Reports a timeout on GeRenZiLiao with a fixed message and ends its loading state; it holds no
 * data beyond the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 请求超时
final class RequestTimeoutNotifyRunnable implements Runnable {
    final GeRenZiLiao activity;

    RequestTimeoutNotifyRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Long toast, then dismissLoading, the same as GeRenZiLiaoRequestTimeoutRunnable.
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
