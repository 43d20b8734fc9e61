/*
 * Runnable with the same steps as RequestErrorTask: a long toast of the exception's message, then
 * the progress indicator is dismissed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendErrorTask implements Runnable {
    final SendSecretSmsNew activity;
    private final Exception exception;

    SendErrorTask(SendSecretSmsNew paramGroupChat, Exception paramException)
    {
        this.activity = paramGroupChat;
        this.exception = paramException;
    }

    @Override
    public final void run() {
        // Falls back to the fixed failure text when getMessage returns null.
        if ((this.exception.getMessage() == null) || (this.exception.getMessage().toString() == null))
            Toast.makeText(this.activity, "请求失败", 1).show();
        else
            Toast.makeText(this.activity, this.exception.getMessage().toString(), 1).show();
        this.activity.dismissProgress();
    }
}
