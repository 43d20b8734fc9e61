/*
 * Shows the caller's message as a long toast. Unlike ToastMessageAndHide and ToastStringAndHide,
 * it does not call postUiTask afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 展示消息，但不隐藏加载动画
final class DaRenTuiJianToastMessage implements Runnable {
    final Da_ren_tui_jian owner;
    private final String message;

    DaRenTuiJianToastMessage(Da_ren_tui_jian activity, String message) {
        this.owner = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
    }
}
