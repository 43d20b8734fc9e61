package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the string given at construction as a long toast on GroupChatMsgHistoryActivity. It
 * touches no views and calls nothing else on the activity.
 */
final class GroupChatMsgHistoryToastTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;
    private final String message;

    GroupChatMsgHistoryToastTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity, String string) {
        outer = groupchatmsghistoryactivity;
        message = string;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, message, 1).show();
    }
}
