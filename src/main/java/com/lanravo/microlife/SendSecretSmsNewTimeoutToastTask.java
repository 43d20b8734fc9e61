/*
 * Runnable that shows a long request-timeout toast on SendSecretSmsNew and dismisses its progress
 * indicator, the same steps as RequestTimeoutTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewTimeoutToastTask implements Runnable {
    final SendSecretSmsNew activity;

    SendSecretSmsNewTimeoutToastTask(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.activity, "请求超时", 1).show();
        this.activity.dismissProgress();
    }
}
