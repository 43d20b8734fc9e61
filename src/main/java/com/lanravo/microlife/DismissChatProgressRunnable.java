/*
 * Wraps a single removeSheetLoading call on the chat activity so that it can be posted as a
 * Runnable.
 */
package com.lanravo.microlife;

final class DismissChatProgressRunnable implements Runnable {
    final GroupChatNew chat;

    DismissChatProgressRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        chat.removeSheetLoading();
    }
}
