/*
 * Runnable that empties the chat input box after a normal send, reaching the activity through the
 * send click listener's handler.
 */
package com.lanravo.microlife;

final class GroupChatClearInputRunnable implements Runnable {
    final GroupChatSendClickListener listener;

    GroupChatClearInputRunnable(GroupChatSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.handler.activity.inputEdit.setText("");
    }
}
