/*
 * Shows a given message as a long toast, then calls GroupChatForwardActivity's static hideLoading
 * once the message is shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardErrorToast implements Runnable {
    final GroupChatForwardActivity activity;
    private final String val$message;

    ForwardErrorToast(GroupChatForwardActivity context, String str) {
        this.activity = context;
        this.val$message = str;
    }

    public final void run() {
        Toast.makeText(this.activity, this.val$message, 1).show();
        GroupChatForwardActivity.hideLoading(this.activity);
    }
}
