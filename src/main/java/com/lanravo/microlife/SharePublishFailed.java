/*
 * Reports a failed publish with a long toast on the given context, using the exception's message
 * or a fixed publish-failed text, then cancels the page's progress.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class SharePublishFailed implements Runnable {
    final FenXiang_First_Page page;
    private final Exception exception;
    private final Context context;

    SharePublishFailed(FenXiang_First_Page page, Exception exception, Context context) {
        this.page = page;
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final void run() {
        // Unlike the other error runnables this also accepts a null exception: null, or an
        // exception with no message, both show the fixed text.
        if (this.exception == null || this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.context, "发布失败", 1).show();
        } else {
            Toast.makeText(this.context, this.exception.getMessage().toString(), 1).show();
        }
        this.page.cancelProgress();
    }
}
