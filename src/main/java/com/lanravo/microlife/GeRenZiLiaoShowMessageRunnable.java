/*
 * Shows a caller-supplied message as a long toast on GeRenZiLiao, then calls dismissLoading; the
 * text is used as given, with no fallback, unlike the exception-based runnables.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 显示传入的提示信息
final class GeRenZiLiaoShowMessageRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final String message;

    GeRenZiLiaoShowMessageRunnable(GeRenZiLiao activity, String msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
