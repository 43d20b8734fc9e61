/*
 * Shows the message given at construction as a long toast on the history activity; unlike the
 * refresh-calling variants it leaves the list alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a provided message toast.
 */
final class MessageNotice implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    private final String message;

    MessageNotice(GroupChatMsgHistoryActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
