/*
 * Runnable that calls loadTopics(true) on SearchTopic; TopicReloadTask makes the same call.
 */
package com.lanravo.microlife;

final class TopicReloadOnStartTask implements Runnable {
    final SearchTopic topic;

    TopicReloadOnStartTask(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        this.topic.loadTopics(true);
    }
}
