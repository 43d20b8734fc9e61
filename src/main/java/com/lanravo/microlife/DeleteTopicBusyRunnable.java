/*
 * Shows a short busy-network toast on DeleteTopic, then calls DeleteTopic.hideLoading so the
 * screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicBusyRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicBusyRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        DeleteTopic.hideLoading(owner);
    }
}
