/*
 * Shows a short "network busy, please try again later" toast with the hot list as context, then
 * calls refreshDone on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangBusyToastAndHide implements Runnable {
    HotBangBusyToastAndHide(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();

        this.hotList.refreshDone();
    }

    final GuangChang_hot_bang_list hotList;
}
