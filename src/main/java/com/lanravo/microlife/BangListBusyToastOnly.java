/*
 * Shows a short "network busy, please try again later" toast through the list's context field, and
 * leaves the loading indicator alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListBusyToastOnly implements Runnable {
    BangListBusyToastOnly(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list.context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }

    final GuangChang_bang_list list;
}
