/*
 * Background thread that saves one outgoing text message row, held in an ExifInfo, into the
 * activity's message store under the current user's uid; the retry send listener starts it.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class GroupChatRetrySendThread extends Thread {
    private final ExifInfo request;
    final GroupChatRetrySendClickListener listener;

    GroupChatRetrySendThread(GroupChatRetrySendClickListener listener, ExifInfo xmlRPCParams) {
        this.listener = listener;
        this.request = xmlRPCParams;
    }

    @Override
    public final void run() {
        this.listener.handler.activity.messageStore.insertMessage(this.request, Login.getUid(this.listener.handler.activity));
    }
}
