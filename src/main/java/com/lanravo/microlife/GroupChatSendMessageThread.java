/*
 * Background thread started by GroupChatSendClickListener; it inserts one outgoing text message,
 * held in an ExifInfo, into the activity's message store under the current uid.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class GroupChatSendMessageThread extends Thread {
    private final ExifInfo exifInfo;
    final GroupChatSendClickListener listener;

    GroupChatSendMessageThread(GroupChatSendClickListener listener, ExifInfo exifInfo) {
        this.listener = listener;
        this.exifInfo = exifInfo;
    }

    @Override
    public final void run() {
        this.listener.handler.activity.messageStore.insertMessage(this.exifInfo, Login.getUid(this.listener.handler.activity));
    }
}
