/*
 * Shows the exception's message as a long toast on the share page, or a fixed request-failed text
 * when the message is null; progress is left as is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PageRequestErrorRunnable implements Runnable {
    final FenXiang_First_Page page;
    private final Exception exception;

    PageRequestErrorRunnable(FenXiang_First_Page page, Exception exception) {
        this.page = page;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception must not be null, since getMessage is called on it directly.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.page, "请求失败", 1).show();
        } else {
            Toast.makeText(this.page, this.exception.getMessage().toString(), 1).show();
        }
    }
}
