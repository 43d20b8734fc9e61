/*
 * Runnable that shows a short network-unavailable toast on the Reply activity, then hides its
 * loading indicator through Reply.hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableReplyToast implements Runnable {
    final Reply reply;

    NetworkUnavailableReplyToast(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        Toast.makeText(this.reply, "网络不可用", 0).show();
        Reply.hideLoading(reply);
    }
}
