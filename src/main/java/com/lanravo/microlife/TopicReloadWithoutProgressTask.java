/*
 * Runnable that calls loadTopics(false), the call the load-more task uses for later pages.
 */
package com.lanravo.microlife;

final class TopicReloadWithoutProgressTask implements Runnable {
    final SearchTopic topic;

    TopicReloadWithoutProgressTask(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        this.topic.loadTopics(false);
    }
}
