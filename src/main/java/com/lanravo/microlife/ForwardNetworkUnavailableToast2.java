package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the network-unavailable message as a short toast.
 */
final class ForwardNetworkUnavailableToast2 implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardNetworkUnavailableToast2(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
    }
}
