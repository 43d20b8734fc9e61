/*
 * Shows a given message as a long toast over GroupChatForwardActivity. Unlike ForwardErrorToast,
 * it does not call hideLoading afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatForwardActivityMessageToast implements Runnable {
    final GroupChatForwardActivity activity;
    private final String val$errMsg;

    GroupChatForwardActivityMessageToast(GroupChatForwardActivity context, String str) {
        this.activity = context;
        this.val$errMsg = str;
    }

    public final void run() {
        Toast.makeText(this.activity, this.val$errMsg, 1).show();
    }
}
