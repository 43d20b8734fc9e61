/*
 * Shows a long request-timeout toast on the history activity, then calls refreshList so the list
 * is redrawn after the failed request.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows request-timeout toast and refreshes list.
 */
final class GroupChatMsgHistoryActivityRequestTimeoutToast implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    GroupChatMsgHistoryActivityRequestTimeoutToast(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
        this.activity.refreshList();
    }
}
