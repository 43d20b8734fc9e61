/*
 * Reports a ClientProtocolException from a request as a long toast on the page, using its message
 * or a fixed request-failed text, and then cancels progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ShareRequestFailed implements Runnable {
    final FenXiang_First_Page page;
    private final ClientProtocolException exception;

    ShareRequestFailed(FenXiang_First_Page page, ClientProtocolException clientProtocolException) {
        this.page = page;
        this.exception = clientProtocolException;
    }

    @Override
    public final void run() {
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.page, "请求失败", 1).show();
        } else {
            Toast.makeText(this.page, this.exception.getMessage().toString(), 1).show();
        }
        // Runs after either branch, so progress is cleared whatever message is shown.
        this.page.cancelProgress();
    }
}
