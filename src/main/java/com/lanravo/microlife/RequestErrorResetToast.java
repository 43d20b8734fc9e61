/*
 * Shows the exception's message as a long toast, or a fixed request-failed text when the message
 * is null, then calls refreshUi; error must be non-null, since getMessage is called unchecked.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestErrorResetToast implements Runnable {
    final Topic owner;
    private final Exception error;

    RequestErrorResetToast(Topic topic, Exception e) {
        owner = topic;
        error = e;
    }

    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }
        owner.refreshUi();
    }
}
