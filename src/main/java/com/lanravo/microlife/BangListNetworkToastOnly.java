/*
 * Shows a short "network unavailable" toast through the list's context field; the loading
 * indicator stays as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListNetworkToastOnly implements Runnable {
    BangListNetworkToastOnly(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list.context, "网络不可用", Toast.LENGTH_SHORT).show();
    }

    final GuangChang_bang_list list;
}
