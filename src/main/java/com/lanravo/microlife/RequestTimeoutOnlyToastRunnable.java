/*
 * Shows a fixed long toast on the chat activity, and unlike RequestTimeoutToastRunnable it does
 * not call removeSheetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutOnlyToastRunnable implements Runnable {
    final GroupChatNew chat;

    RequestTimeoutOnlyToastRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
    }
}
