/*
 * Runnable for a successful reply: shows a long success toast, broadcasts refresh_my_topic_action,
 * then hides the Reply loading indicator.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ReplySuccessRunnable implements Runnable {
    private final Context context;
    final Reply reply;

    ReplySuccessRunnable(Reply reply, Context context) {
        this.reply = reply;
        this.context = context;
    }

    public final void run() {
        Toast.makeText(this.context, "回复成功", 1).show();
        // An intent carrying only an action reaches every receiver registered for
        // refresh_my_topic_action, so each can reload its topic list.
        Intent intent = new Intent();
        intent.setAction("refresh_my_topic_action");
        reply.sendBroadcast(intent);
        Reply.hideLoading(reply);
    }
}
