/*
 * Shows the caller's message as a long toast and then calls postUiTask on the owner, the same
 * steps as ToastMessageAndHide. It must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 展示消息，并隐藏加载动画
final class ToastStringAndHide implements Runnable {
    final Da_ren_tui_jian owner;
    private final String message;

    ToastStringAndHide(Da_ren_tui_jian activity, String message) {
        this.owner = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        // UI线程隐藏加载效果
        Da_ren_tui_jian.postUiTask(owner);
    }
}
