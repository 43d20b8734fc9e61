/*
 * Runnable that shows a short network-busy, try-again-later toast on SendSecretSmsNew, then
 * dismisses the activity's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyTask implements Runnable {
    final SendSecretSmsNew activity;

    NetworkBusyTask(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
        this.activity.dismissProgress();
    }
}
