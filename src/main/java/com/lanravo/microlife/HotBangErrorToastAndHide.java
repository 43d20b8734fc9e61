/*
 * Hot-list error report: shows the exception's message in a long toast, or "request failed" when
 * the message is null, then calls refreshDone so it runs in either case.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangErrorToastAndHide implements Runnable {
    HotBangErrorToastAndHide(GuangChang_hot_bang_list hotList, Exception error) {
        this.hotList = hotList;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(hotList, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(hotList, "请求失败", Toast.LENGTH_LONG).show();
        }

        this.hotList.refreshDone();
    }

    final GuangChang_hot_bang_list hotList;
    private final Exception error;
}
