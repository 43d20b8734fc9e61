/*
 * Shows the network-busy message as a short toast over GroupChatForwardActivity, and changes no
 * other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardBusyExclamationToast implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardBusyExclamationToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试！", 0).show();
    }
}
