/*
 * Worker-thread task that loads the next topic page with loadTopics(false), clears isLoading so
 * another page may load, then calls refreshList.
 */
package com.lanravo.microlife;

final class TopicLoadMoreScrollListenerTask implements Runnable {
    final TopicLoadMoreScrollListener scrollListener;

    TopicLoadMoreScrollListenerTask(TopicLoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void run() {
        this.scrollListener.topic.loadTopics(false);
        this.scrollListener.topic.isLoading = false;
        this.scrollListener.topic.refreshList();
    }
}
