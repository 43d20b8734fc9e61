/*
 * Shows a fixed short toast and then calls Da_ren_tui_jian.postUiTask on the owner. It creates a
 * Toast, so it must run on the UI thread. Its steps match NetworkBusyToastAndHide.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 内部类：网络繁忙,隐藏加载动画
final class NetworkBusyAndHide implements Runnable {
    final Da_ren_tui_jian owner;

    NetworkBusyAndHide(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 网络繁忙Toast
        Toast.makeText(owner, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", Toast.LENGTH_SHORT).show();
        // UI线程执行，关闭进度条动画
        Da_ren_tui_jian.postUiTask(owner);
    }
}
