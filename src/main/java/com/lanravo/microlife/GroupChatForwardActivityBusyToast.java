/*
 * Shows the network-busy message as a short toast. It matches ForwardBusyExclamationToast apart
 * from the final punctuation mark.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatForwardActivityBusyToast implements Runnable {
    final GroupChatForwardActivity activity;

    GroupChatForwardActivityBusyToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    }
}
