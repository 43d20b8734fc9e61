/*
 * Shows the network-unavailable message as a short toast over GroupChatForwardActivity, and
 * changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatForwardActivityNetworkUnavailableToast implements Runnable {
    final GroupChatForwardActivity activity;

    GroupChatForwardActivityNetworkUnavailableToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
    }
}
