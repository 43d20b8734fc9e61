/*
 * Shows a short network-unavailable toast on GroupChatMy and then calls its resetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the standard network-unavailable toast.
 */
final class ShareNetworkUnavailableRunnable implements Runnable {
    final GroupChatMy activity;

    ShareNetworkUnavailableRunnable(GroupChatMy activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
        this.activity.resetLoading();
    }
}
