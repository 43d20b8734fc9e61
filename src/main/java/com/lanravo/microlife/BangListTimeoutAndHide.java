/*
 * Shows a long "request timed out" toast with the list activity as context, then hides the loading
 * indicator; run it on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListTimeoutAndHide implements Runnable {
    BangListTimeoutAndHide(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(list, "请求超时", Toast.LENGTH_LONG).show();
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
}
