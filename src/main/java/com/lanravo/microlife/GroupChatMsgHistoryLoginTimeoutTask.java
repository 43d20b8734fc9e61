package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long fixed toast on the history activity and nothing else. It neither hides the loading
 * layout nor calls refreshList.
 */
final class GroupChatMsgHistoryLoginTimeoutTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryLoginTimeoutTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
    }
}
