/*
 * Shows a fixed long toast on the chat activity, and does not remove the loading sheet or close
 * the screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastRunnable implements Runnable {
    final GroupChatNew chat;

    NotLoggedInToastRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
