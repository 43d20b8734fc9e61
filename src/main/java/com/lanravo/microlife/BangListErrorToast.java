/*
 * Error report for the list: shows the exception's message in a long toast, or "request failed"
 * when the message is null, then hides the loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListErrorToast implements Runnable {
    BangListErrorToast(GuangChang_bang_list list, Exception error) {
        this.list = list;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(list, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(list, "请求失败", Toast.LENGTH_LONG).show();
        }

        // Runs after either toast, so the indicator is cleared whether or not the error had a
        // message.
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
    private final Exception error;
}
