/*
 * Shows only a fixed short toast on the chat activity, and unlike NetworkBusyDismissRunnable it
 * leaves the loading sheet in place.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToastRunnable implements Runnable {
    final GroupChatNew chat;

    NetworkBusyToastRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0).show();
    }
}
