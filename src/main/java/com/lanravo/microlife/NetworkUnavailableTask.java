/*
 * Runnable that shows a short network-unavailable toast on SendSecretSmsNew and dismisses its
 * progress indicator, the same steps as ConnectionErrorTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableTask implements Runnable {
    final SendSecretSmsNew activity;

    NetworkUnavailableTask(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.activity, "网络不可用", 0).show();
        this.activity.dismissProgress();
    }
}
