package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the text passed at construction as a long toast on the history activity, then calls
 * refreshList. GroupChatMsgHistoryToastTask shows the same toast without refreshing.
 */
final class GroupChatMsgHistoryToastReloadTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;
    private final String message;

    GroupChatMsgHistoryToastReloadTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity, String string) {
        outer = groupchatmsghistoryactivity;
        message = string;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, message, 1).show();
        outer.refreshList();
    }
}
