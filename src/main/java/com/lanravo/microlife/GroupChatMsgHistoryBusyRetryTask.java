package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short fixed toast on GroupChatMsgHistoryActivity, then calls refreshList. Toast needs a
 * Looper thread, so post this task to the UI thread.
 */
final class GroupChatMsgHistoryBusyRetryTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryBusyRetryTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
        outer.refreshList();
    }
}
