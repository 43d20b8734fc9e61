/*
 * Main-thread handler for reply results: what 50 starts ReplyHandlerTask on a new thread and
 * finishes the Reply activity, while 51 and any other code are ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class ReplySentHandler extends Handler {
    final Reply reply;

    ReplySentHandler(Reply reply) {
        this.reply = reply;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 50:
                (new Thread(new ReplyHandlerTask(this))).start();
                // finish does not wait for the thread; the task reads reply fields through this
                // handler's reference.
                reply.finish();
                return;

            case 51:
            default:
                return;
        }
    }
}
