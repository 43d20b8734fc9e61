/*
 * Shows the caller's message as a long toast and then calls postUiTask. It matches
 * ToastStringAndHide, while DaRenTuiJianToastMessage shows the message without calling postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 展示消息，并隐藏加载动画
final class ToastMessageAndHide implements Runnable {
    final Da_ren_tui_jian owner;
    private final String message;

    ToastMessageAndHide(Da_ren_tui_jian activity, String message) {
        this.owner = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, this.message, Toast.LENGTH_LONG).show();
        // UI线程执行，关闭进度条动画
        Da_ren_tui_jian.postUiTask(owner);
    }
}
