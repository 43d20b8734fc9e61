/*
 * Shows the string given at construction as a long toast on the system-message screen. The text is
 * captured when the runnable is created.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgMessageToast implements Runnable {
    final GroupChatSysMsgActivity activity;
    private final String message;

    SysMsgMessageToast(GroupChatSysMsgActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
