/*
 * Runnable that shows a long not-logged-in or login-timeout toast; unlike the other toast tasks
 * here it leaves the progress indicator alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInTask implements Runnable {
    final SendSecretSmsNew activity;

    NotLoggedInTask(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
