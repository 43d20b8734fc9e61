/*
 * Runnable that shows the given message as a long toast on the given context and then hides the
 * Reply loading indicator, so any outcome text ends the busy state.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ReplyMessageToast implements Runnable {
    private final Context context;
    private final String message;
    final Reply reply;

    ReplyMessageToast(Reply reply, Context context, String message) {
        this.reply = reply;
        this.context = context;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.context, this.message, 1).show();
        Reply.hideLoading(reply);
    }
}
