/*
 * Shows a message supplied by the caller as a long toast on the chat activity, then calls
 * removeSheetLoading to take the loading sheet down.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowToastAndDismissRunnable implements Runnable {
    final GroupChatNew chat;
    private final String message;

    ShowToastAndDismissRunnable(GroupChatNew chat, String message) {
        this.chat = chat;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, message, 1).show();
        chat.removeSheetLoading();
    }
}
