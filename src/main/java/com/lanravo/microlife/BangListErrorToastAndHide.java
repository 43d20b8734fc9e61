/*
 * Same behaviour as BangListErrorToast: a long toast with the exception's message, falling back to
 * "request failed" when it is null, then hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListErrorToastAndHide implements Runnable {
    BangListErrorToastAndHide(GuangChang_bang_list list, Exception error) {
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

        // Comes after the toast on both paths, so the indicator is cleared even when there is no
        // message.
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
    private final Exception error;
}
