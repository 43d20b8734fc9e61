/*
 * Shows a short network-busy toast on the history activity and nothing more;
 * GroupChatMsgHistoryActivityNetworkBusyToast also refreshes the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the standard network-busy toast.
 */
final class NetworkBusyNotice implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    NetworkBusyNotice(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
