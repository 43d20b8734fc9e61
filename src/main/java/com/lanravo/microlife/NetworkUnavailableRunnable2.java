package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the network-unavailable toast, then stops the loading indicator.
 */
final class NetworkUnavailableRunnable2 implements Runnable {
    final GroupChatActivity activity;

    NetworkUnavailableRunnable2(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT)
                .show();
        activity.stopLoading();
    }
}
