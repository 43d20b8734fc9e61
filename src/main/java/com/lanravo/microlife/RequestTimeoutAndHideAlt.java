/*
 * Shows a fixed long toast and then calls Da_ren_tui_jian.postUiTask on the owner. It matches
 * RequestTimeoutAndHide and must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 请求超时
final class RequestTimeoutAndHideAlt implements Runnable {
    final Da_ren_tui_jian owner;

    RequestTimeoutAndHideAlt(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 请求超时
        Toast.makeText(owner, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
        // UI线程执行，关闭进度条动画
        Da_ren_tui_jian.postUiTask(owner);
    }
}
