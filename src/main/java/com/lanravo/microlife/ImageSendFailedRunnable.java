/*
 * Shows a long toast on the given context when an image send fails, using the error's message when
 * there is one.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ImageSendFailedRunnable implements Runnable {
    final GroupChatNew chat;
    private final Exception error;
    private final Context context;

    ImageSendFailedRunnable(GroupChatNew chat, Exception error, Context ctx) {
        this.chat = chat;
        this.error = error;
        this.context = ctx;
    }

    @Override
    public final void run() {
        // Unlike the other error runnables here, it also accepts a null error, which gets the
        // fixed fallback text.
        if (error != null && error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(context, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(context, "\u53d1\u9001\u56fe\u7247\u5931\u8d25\uff01", 1).show();
        }
    }
}
