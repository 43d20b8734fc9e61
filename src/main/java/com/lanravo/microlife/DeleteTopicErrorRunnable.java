/*
 * Shows an exception's message in a long toast on DeleteTopic, then ends the loading state through
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicErrorRunnable implements Runnable {
    final DeleteTopic owner;
    private final Exception error;

    DeleteTopicErrorRunnable(DeleteTopic host, Exception ex) {
        owner = host;
        error = ex;
    }

    @Override
    public final void run() {
        // A null message falls back to the generic failure text, so the toast never gets null
        // text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }
        DeleteTopic.hideLoading(owner);
    }
}
