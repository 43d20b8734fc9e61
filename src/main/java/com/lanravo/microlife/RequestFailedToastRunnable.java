/*
 * Shows a long toast built from the stored error on the chat activity, then calls
 * removeSheetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailedToastRunnable implements Runnable {
    final GroupChatNew chat;
    private final Exception error;

    RequestFailedToastRunnable(GroupChatNew chat, Exception error) {
        this.chat = chat;
        this.error = error;
    }

    @Override
    public final void run() {
        // Uses the fixed fallback text when the message is null, and error itself must not be
        // null.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(chat, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(chat, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
        chat.removeSheetLoading();
    }
}
