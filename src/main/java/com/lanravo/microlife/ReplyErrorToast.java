/*
 * Runnable that shows the exception's message as a long toast on the Reply activity, or a fixed
 * reply-failed text when the message is null, then hides loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyErrorToast implements Runnable {
    final Reply reply;
    private final Exception exception;

    ReplyErrorToast(Reply reply, Exception e) {
        this.reply = reply;
        exception = e;
    }

    public final void run() {
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.reply, "回复失败", 1).show();
        } else {
            Toast.makeText(this.reply, this.exception.getMessage().toString(), 1).show();
        }
        // Runs in both branches, so the loading view is hidden whichever message was shown.
        Reply.hideLoading(reply);
    }
}
