/*
 * Shows a short "network unavailable" toast with the list as context, then calls hideLoading so
 * the loading indicator does not stay visible.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListNetworkUnavailableHide implements Runnable {
    BangListNetworkUnavailableHide(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list, "网络不可用", Toast.LENGTH_SHORT).show();
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
}
