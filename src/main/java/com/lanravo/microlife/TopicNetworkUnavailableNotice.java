/*
 * Shows a short network-unavailable toast on the SearchTopic screen, then calls refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicNetworkUnavailableNotice implements Runnable {
    final SearchTopic topic;

    TopicNetworkUnavailableNotice(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        Toast.makeText(this.topic, "网络不可用", Toast.LENGTH_SHORT).show();
        this.topic.refreshList();
    }
}
