/*
 * Runnable that shows a short network-busy toast on the Reply activity and then hides its loading
 * indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyReplyToast implements Runnable {
    final Reply reply;

    NetworkBusyReplyToast(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        Toast.makeText(this.reply, "网络繁忙,请稍后再试!", 0).show();
        // Hiding the loading view after the toast keeps the screen from staying in its busy state
        // after the failure.
        Reply.hideLoading(reply);
    }
}
