/*
 * Turns a caught exception into a long toast on the system-message screen: the exception's own
 * message if it has one, otherwise "request failed".
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgExceptionToast implements Runnable {
    final GroupChatSysMsgActivity activity;
    private final Exception error;

    SysMsgExceptionToast(GroupChatSysMsgActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // The fallback is chosen only when getMessage returns null. An empty message string is
        // shown as it stands.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
