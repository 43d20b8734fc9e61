package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows only a short fixed toast on the history activity. Unlike GroupChatMsgHistoryBusyRetryTask,
 * it does not call refreshList afterwards.
 */
final class GroupChatMsgHistoryBusyTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryBusyTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", 0).show();
    }
}
