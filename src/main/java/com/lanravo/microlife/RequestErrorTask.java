/*
 * Runnable that reports a failed request on SendSecretSmsNew as a long toast and then dismisses
 * the progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestErrorTask implements Runnable {
    final SendSecretSmsNew activity;
    private final Exception exception;

    RequestErrorTask(SendSecretSmsNew paramGroupChat, Exception paramException)
    {
        this.activity = paramGroupChat;
        this.exception = paramException;
    }

    @Override
    public final void run() {
        // A null message falls back to the fixed failure text; otherwise the exception's own
        // message is shown.
        if ((this.exception.getMessage() == null) || (this.exception.getMessage().toString() == null))
            Toast.makeText(this.activity, "请求失败", 1).show();
        else
            Toast.makeText(this.activity, this.exception.getMessage().toString(), 1).show();
        this.activity.dismissProgress();
    }
}
