/*
 * Shows a short network-unavailable toast on the history activity without calling refreshList,
 * unlike GroupChatMsgHistoryActivityNetworkUnavailableToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the standard network-unavailable toast.
 */
final class NetworkUnavailableNotice implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    NetworkUnavailableNotice(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
