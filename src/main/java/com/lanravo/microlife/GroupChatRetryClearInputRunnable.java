/*
 * Runnable that empties the chat input box after a send made through the retry listener, reaching
 * the activity through that listener's handler.
 */
package com.lanravo.microlife;

final class GroupChatRetryClearInputRunnable implements Runnable {
    final GroupChatRetrySendClickListener listener;

    GroupChatRetryClearInputRunnable(GroupChatRetrySendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.handler.activity.inputEdit.setText("");
    }
}
