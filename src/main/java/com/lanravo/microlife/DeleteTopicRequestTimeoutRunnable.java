/*
 * Reports a request timeout in a long toast and ends DeleteTopic's loading state through
 * hideLoading; it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicRequestTimeoutRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicRequestTimeoutRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        DeleteTopic.hideLoading(owner);
    }
}
