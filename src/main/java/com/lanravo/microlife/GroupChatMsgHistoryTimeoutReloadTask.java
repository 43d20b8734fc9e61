package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long fixed toast on the history activity, then calls refreshList.
 * GroupChatMsgHistoryTimeoutTask shows the same toast without the refresh.
 */
final class GroupChatMsgHistoryTimeoutReloadTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryTimeoutReloadTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
        outer.refreshList();
    }
}
