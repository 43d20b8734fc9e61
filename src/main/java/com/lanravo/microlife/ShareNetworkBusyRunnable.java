/*
 * Shows a short network-busy, try-again-later toast on GroupChatMy and then calls its
 * resetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the standard network-busy toast.
 */
final class ShareNetworkBusyRunnable implements Runnable {
    final GroupChatMy activity;

    ShareNetworkBusyRunnable(GroupChatMy activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.activity.resetLoading();
    }
}
