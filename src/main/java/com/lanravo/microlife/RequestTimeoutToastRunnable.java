/*
 * Shows the same fixed long toast as RequestTimeoutOnlyToastRunnable, then calls
 * removeSheetLoading on the chat activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutToastRunnable implements Runnable {
    final GroupChatNew chat;

    RequestTimeoutToastRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        chat.removeSheetLoading();
    }
}
