/*
 * Shows the stored message as a long toast using the context passed in, which need not be the chat
 * activity itself.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ShowContextToastRunnable implements Runnable {
    final GroupChatNew chat;
    private final Context context;
    private final String message;

    ShowContextToastRunnable(GroupChatNew chat, Context context, String message) {
        this.chat = chat;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, 1).show();
    }
}
