/*
 * Shows a message given at construction as a long toast on the SearchTopic screen, then calls
 * refreshList, the same as TopicToastTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicErrorToastTask implements Runnable {
    final SearchTopic topic;
    private final String message;

    TopicErrorToastTask(SearchTopic topic, String message) {
        this.topic = topic;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.topic, this.message, Toast.LENGTH_LONG).show();
        this.topic.refreshList();
    }
}
