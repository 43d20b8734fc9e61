/*
 * Shows only a fixed short toast on the chat activity and does not call removeSheetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToastRunnable implements Runnable {
    final GroupChatNew chat;

    NetworkUnavailableToastRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
