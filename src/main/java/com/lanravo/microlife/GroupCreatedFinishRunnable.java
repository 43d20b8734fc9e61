/*
 * Shows a fixed long toast on the chat activity and then finishes it, which closes that screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupCreatedFinishRunnable implements Runnable {
    final GroupChatNew chat;

    GroupCreatedFinishRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u521b\u5efa\u6210\u529f\u3002", 1).show();
        chat.finish();
    }
}
