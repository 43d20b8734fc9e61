/*
 * Shows a fixed short toast on the activity. It must run on the UI thread and, unlike
 * NetworkBusyAndHide, it does not call postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 内部类：网络繁忙Toast
final class NetBusyToast implements Runnable {
    final Da_ren_tui_jian owner;

    NetBusyToast(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    // 展示网络繁忙的消息
    @Override
    public final void run() {
        Toast.makeText(this.owner, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", Toast.LENGTH_SHORT).show();
    }
}
