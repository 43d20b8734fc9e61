/*
 * DoneCallback whose onDone calls loadMore on SearchTopic, the same call TopicRetryClickListener
 * makes on a tap.
 */
package com.lanravo.microlife;

final class SearchTopicRefreshCallback implements DoneCallback {
    final SearchTopic topic;

    SearchTopicRefreshCallback(SearchTopic topic) {
        this.topic = topic;
    }

    @Override
    public final void onDone() {
        this.topic.loadMore();
    }
}
