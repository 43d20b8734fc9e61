package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

/**
 * Handler tied to GroupChatMsgHistoryActivity. Its switch has only a default branch that returns,
 * so every message it receives is dropped without effect.
 */
final class GroupChatMsgHistoryHandler extends Handler {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryHandler(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    // No message type is handled
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
        }
    }
}
