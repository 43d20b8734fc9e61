/*
 * Reports a failed SearchTopic request with a long toast, then calls refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicRequestErrorNotice implements Runnable {
    final SearchTopic topic;
    private final Exception exception;

    TopicRequestErrorNotice(SearchTopic topic, Exception exception) {
        this.topic = topic;
        this.exception = exception;
    }

    public final void run() {
        // Shows the exception's own message when it has one, and otherwise a fixed request-failed
        // text.
        if (this.exception.getMessage() != null && this.exception.getMessage().toString() != null) {
            Toast.makeText(this.topic, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.topic, "请求失败", Toast.LENGTH_LONG).show();
        }
        this.topic.refreshList();
    }
}
