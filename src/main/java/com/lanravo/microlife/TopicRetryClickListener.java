/*
 * Click listener that calls loadMore on SearchTopic on each tap, as SearchTopicRefreshCallback
 * does when its onDone runs.
 */
package com.lanravo.microlife;

import android.view.View;

final class TopicRetryClickListener implements View.OnClickListener {
    final SearchTopic topic;

    TopicRetryClickListener(SearchTopic topic) {
        this.topic = topic;
    }

    public final void onClick(View v) {
        this.topic.loadMore();
    }
}
