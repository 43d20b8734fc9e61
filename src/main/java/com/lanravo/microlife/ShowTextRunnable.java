/*
 * Shows a caller-supplied message as a long toast on GeRenZiLiao and then calls dismissLoading,
 * the same as GeRenZiLiaoShowMessageRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 显示传入的提示信息
final class ShowTextRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final String message;

    ShowTextRunnable(GeRenZiLiao activity, String msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
