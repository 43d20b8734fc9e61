/*
 * Shows a fixed string, captured when the runnable is created, as a long toast on the
 * system-message screen. It changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgStringToast implements Runnable {
    final GroupChatSysMsgActivity activity;
    private final String message;

    SysMsgStringToast(GroupChatSysMsgActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
