/*
 * Shows a long request-timed-out toast on the SearchTopic screen, then calls refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicRequestTimeoutNotice implements Runnable {
    final SearchTopic topic;

    TopicRequestTimeoutNotice(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        Toast.makeText(this.topic, "请求超时", Toast.LENGTH_LONG).show();
        this.topic.refreshList();
    }
}
