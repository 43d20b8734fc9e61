package com.lanravo.microlife;

/**
 * Refresh callback that loads more topics.
 */
final class TopicRefreshCallback implements DoneCallback {
    final SearchTopic topic;

    TopicRefreshCallback(SearchTopic topic) {
        this.topic = topic;
    }

    @Override
    public final void onRefresh() {
        this.topic.loadMore();
    }
}
