/*
 * Shows a fixed short toast and then calls Da_ren_tui_jian.postUiTask on the owner. It does the
 * same steps as NetworkUnavailableAndHide and must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 网络不可用：Toast，并隐藏加载动画
final class DaRenTuiJianNetworkUnavailableToast implements Runnable {
    final Da_ren_tui_jian owner;

    DaRenTuiJianNetworkUnavailableToast(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 网络不可用Toast
        Toast.makeText(owner, "\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
        // UI线程隐藏加载效果
        Da_ren_tui_jian.postUiTask(owner);
    }
}
