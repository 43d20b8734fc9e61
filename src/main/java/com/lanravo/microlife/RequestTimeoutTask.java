/*
 * Runnable that shows a long request-timeout toast on SendSecretSmsNew and then dismisses the
 * activity's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutTask implements Runnable {
    final SendSecretSmsNew activity;

    RequestTimeoutTask(SendSecretSmsNew paramGroupChat)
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
