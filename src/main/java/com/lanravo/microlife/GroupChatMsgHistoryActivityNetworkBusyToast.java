/*
 * Shows a short network-busy, try-again-later toast on the history activity and then calls
 * refreshList, unlike NetworkBusyNotice, which only shows its toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows "network busy" toast and refreshes the list.
 */
final class GroupChatMsgHistoryActivityNetworkBusyToast implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    GroupChatMsgHistoryActivityNetworkBusyToast(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.activity.refreshList();
    }
}
