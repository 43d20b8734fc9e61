/*
 * Shows a long "request timed out" toast through the list's context field, and leaves the loading
 * indicator as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListTimeoutToastOnly implements Runnable {
    BangListTimeoutToastOnly(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list.context, "请求超时", Toast.LENGTH_LONG).show();
    }

    final GuangChang_bang_list list;
}
