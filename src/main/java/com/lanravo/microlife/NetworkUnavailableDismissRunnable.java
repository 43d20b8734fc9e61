/*
 * Shows a fixed short toast on the chat activity, then calls removeSheetLoading to take down the
 * loading sheet.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableDismissRunnable implements Runnable {
    final GroupChatNew chat;

    NetworkUnavailableDismissRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        Toast.makeText(chat, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        chat.removeSheetLoading();
    }
}
