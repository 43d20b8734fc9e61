/*
 * Shows the message given at construction as a long toast on the history activity and then calls
 * refreshList; MessageNotice shows a message the same way but skips the refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a provided message toast and refreshes list.
 */
final class GroupChatMsgHistoryActivityToastMessageRunnable implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    private final String message;

    GroupChatMsgHistoryActivityToastMessageRunnable(GroupChatMsgHistoryActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
        this.activity.refreshList();
    }
}
