/*
 * Same effect as BangListNetworkUnavailableHide: a short "network unavailable" toast, then
 * hideLoading on the list, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListNetworkUnavailableToast implements Runnable {
    BangListNetworkUnavailableToast(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list, "网络不可用", Toast.LENGTH_SHORT).show();

        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
}
