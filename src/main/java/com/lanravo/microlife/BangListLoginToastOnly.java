/*
 * Shows a long "not logged in or login timed out" toast through the list's context field, and
 * leaves the loading indicator alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListLoginToastOnly implements Runnable {
    BangListLoginToastOnly(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list.context, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    final GuangChang_bang_list list;
}
