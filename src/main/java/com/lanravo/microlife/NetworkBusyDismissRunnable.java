/*
 * Shows a fixed short toast on the chat activity and then calls removeSheetLoading, so the loading
 * sheet goes away after the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyDismissRunnable implements Runnable {
    final GroupChatNew chat;

    NetworkBusyDismissRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
        chat.removeSheetLoading();
    }
}
