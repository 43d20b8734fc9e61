/*
 * Runnable that calls loadTopics(true) on SearchTopic, like TopicReloadOnStartTask.
 */
package com.lanravo.microlife;

final class TopicReloadTask implements Runnable {
    final SearchTopic topic;

    TopicReloadTask(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        this.topic.loadTopics(true);
    }
}
