/*
 * Shows a short toast saying the network is unavailable on the history activity, then calls
 * refreshList; NetworkUnavailableNotice shows the same text without refreshing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows "network unavailable" toast and refreshes the list.
 */
final class GroupChatMsgHistoryActivityNetworkUnavailableToast implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    GroupChatMsgHistoryActivityNetworkUnavailableToast(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
        this.activity.refreshList();
    }
}
