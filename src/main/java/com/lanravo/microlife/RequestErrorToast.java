/*
 * Shows a long toast with the exception's message, or a fixed request-failed text when there is
 * none, then calls refreshList on the history activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the exception message, or a generic failure text, and refreshes the list.
 */
final class RequestErrorToast implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    private final Exception error;

    RequestErrorToast(GroupChatMsgHistoryActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        // An exception built without a message, such as new Exception(), has getMessage null and
        // gets the fixed text.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        this.activity.refreshList();
    }
}
