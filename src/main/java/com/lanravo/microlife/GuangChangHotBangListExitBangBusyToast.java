/*
 * Shows a short "network busy, please try again later" toast through the hot list's context field.
 * Unlike HotBangBusyToastAndHide, it does not call refreshDone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListExitBangBusyToast implements Runnable {
    GuangChangHotBangListExitBangBusyToast(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList.context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }

    final GuangChang_hot_bang_list hotList;
}
