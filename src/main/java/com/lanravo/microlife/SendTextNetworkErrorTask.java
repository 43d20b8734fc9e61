/*
 * Runnable that SendTextClickListener posts when the network check returns false: a short
 * network-unavailable toast on the activity reached through the listener's handler, then its
 * progress indicator is dismissed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendTextNetworkErrorTask implements Runnable {
    final SendTextClickListener listener;

    SendTextNetworkErrorTask(SendTextClickListener paramSendTextClickListener)
    {
        this.listener = paramSendTextClickListener;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.listener.handler.activity, "网络不可用", 0).show();
        this.listener.handler.activity.dismissProgress();
    }
}
