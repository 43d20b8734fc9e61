/*
 * Worker thread that fetches image messages for activity.groupId, converts them with parseMessages
 * and tells the activity handler whether any were found, with what 339 for some and 340 for none.
 * It writes pendingItems and messages from this thread while the handler reads them on its own.
 */
package com.lanravo.microlife;

import android.os.Message;

/**
 * Loads group chat messages off the UI thread and notifies the activity handler.
 */
final class ImageMessagesLoader extends Thread {
    final GroupChatMsgImgActivity activity;

    ImageMessagesLoader(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        String gid = "myGid" + this.activity.groupId;
        // A flag equal to SendSecretSmsNew reads through loader.getMessagesByType; any other flag,
        // null included, uses adapter.getMessagesOfType101.
        if ("SendSecretSmsNew".equals(this.activity.flag)) {
            this.activity.pendingItems = this.activity.loader.getMessagesByType(Login.getUid(this.activity), this.activity.groupId);
        } else {
            this.activity.pendingItems = this.activity.adapter.getMessagesOfType101(Login.getUid(this.activity), this.activity.groupId);
        }
        String gcmd = "groupChatMsgDbs.size()" + this.activity.pendingItems.size();
        if (this.activity.pendingItems.size() > 0) {
            // messages is cleared and rebuilt before 339 is sent, so the handler builds its
            // adapter on the new list.
            this.activity.messages.clear();
            this.activity.parseMessages(this.activity.pendingItems);
            Message msg = Message.obtain();
            msg.what = 339;
            this.activity.handler.sendMessage(msg);
            return;
        }
        Message msg = Message.obtain();
        msg.what = 340;
        this.activity.handler.sendMessage(msg);
    }
}
