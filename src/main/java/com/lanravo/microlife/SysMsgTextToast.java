/*
 * Displays the message passed at construction in a long toast on the system-message screen. The
 * text does not change after the runnable is created.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgTextToast implements Runnable {
    final GroupChatSysMsgActivity activity;
    private final String message;

    SysMsgTextToast(GroupChatSysMsgActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
