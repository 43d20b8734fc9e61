/*
 * Shows a short "network busy, please try again later" toast, then hides the list's loading
 * indicator, unlike BangListBusyToastOnly.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListNetworkBusyToast implements Runnable {
    BangListNetworkBusyToast(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();

        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
}
