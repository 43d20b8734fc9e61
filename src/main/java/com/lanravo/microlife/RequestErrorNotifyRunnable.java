/*
 * Shows the exception's message as a long toast on GeRenZiLiao, or a fixed fallback text when
 * getMessage returns null, then calls dismissLoading; e must not be null, and it matches
 * GeRenZiLiaoRequestErrorRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 请求失败
final class RequestErrorNotifyRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final Exception exception;

    RequestErrorNotifyRunnable(GeRenZiLiao activity, Exception e) {
        this.activity = activity;
        this.exception = e;
    }

    @Override
    public final void run() {
        if (exception.getMessage() != null && exception.getMessage().toString() != null) {
            Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
        activity.dismissLoading();
    }
}
