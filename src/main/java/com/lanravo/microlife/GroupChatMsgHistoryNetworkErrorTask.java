package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short fixed toast on the history activity, then calls refreshList. It has to be posted
 * to the UI thread, for example through runOnUiThread.
 */
final class GroupChatMsgHistoryNetworkErrorTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryNetworkErrorTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
        outer.refreshList();
    }
}
