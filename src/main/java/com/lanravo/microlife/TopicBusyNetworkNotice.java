/*
 * Shows a short network-busy toast on the SearchTopic screen, then calls its refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicBusyNetworkNotice implements Runnable {
    final SearchTopic topic;

    TopicBusyNetworkNotice(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        Toast.makeText(this.topic, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.topic.refreshList();
    }
}
