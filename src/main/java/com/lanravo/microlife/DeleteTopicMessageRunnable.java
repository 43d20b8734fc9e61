/*
 * Shows the given message text in a long toast on DeleteTopic, then ends its loading state through
 * hideLoading; it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicMessageRunnable implements Runnable {
    final DeleteTopic owner;
    private final String message;

    DeleteTopicMessageRunnable(DeleteTopic host, String text) {
        owner = host;
        message = text;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        DeleteTopic.hideLoading(owner);
    }
}
