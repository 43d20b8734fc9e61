/*
 * Shows a long "request timed out" toast with the hot list as context, then calls refreshDone
 * after the toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangTimeoutToast implements Runnable {
    HotBangTimeoutToast(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList, "请求超时", Toast.LENGTH_LONG).show();
        this.hotList.refreshDone();
    }

    final GuangChang_hot_bang_list hotList;
}
