/*
 * Shows a long toast on the chat activity that carries the stored ClientProtocolException's
 * message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ClientErrorToastRunnable implements Runnable {
    final GroupChatNew chat;
    private final ClientProtocolException exception;

    ClientErrorToastRunnable(GroupChatNew chat, ClientProtocolException exception) {
        this.chat = chat;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Falls back to a fixed text when the message is null, and the exception itself must not
        // be null.
        if (exception.getMessage() != null && exception.getMessage().toString() != null) {
            Toast.makeText(chat, exception.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(chat, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
    }
}
