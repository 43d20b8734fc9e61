/*
 * Reports that the network is unavailable in a short toast and ends DeleteTopic's loading state
 * through hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicNetworkErrorRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicNetworkErrorRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        DeleteTopic.hideLoading(owner);
    }
}
