/*
 * Shows a long "not logged in or login timed out" toast with the list activity as context; it
 * hides nothing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListNotLoggedInToast implements Runnable {
    BangListNotLoggedInToast(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    final GuangChang_bang_list list;
}
