/*
 * Shows a short "network unavailable" toast through the hot list's context field, and does not
 * call refreshDone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangNetworkToastOnly implements Runnable {
    HotBangNetworkToastOnly(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList.context, "网络不可用", Toast.LENGTH_SHORT).show();
    }

    final GuangChang_hot_bang_list hotList;
}
