/*
 * Shows a long "not logged in or login timed out" toast with the hot list as context, without
 * calling refreshDone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangLoginToast implements Runnable {
    HotBangLoginToast(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    final GuangChang_hot_bang_list hotList;
}
