/*
 * Shows a long "request failed" toast only when the error has no message. An error with a message
 * shows nothing, and the loading indicator is never touched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListErrorFallbackToast implements Runnable {
    BangListErrorFallbackToast(GuangChang_bang_list list, Exception error) {
        this.list = list;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(list.context, "请求失败", Toast.LENGTH_LONG).show();
        }
    }

    final GuangChang_bang_list list;
    private final Exception error;
}
