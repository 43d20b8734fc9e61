/*
 * Runnable that shows a long request-timeout toast on the Reply activity and then hides its
 * loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyTimeoutToast implements Runnable {
    final Reply reply;

    ReplyTimeoutToast(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        Toast.makeText(this.reply, "请求超时", 1).show();
        Reply.hideLoading(reply);
    }
}
