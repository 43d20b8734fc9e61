/*
 * Starts loading the next page of topics when a scroll-state change finds the list's last row
 * visible.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class TopicLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final SearchTopic topic;

    TopicLoadMoreScrollListener(SearchTopic topic) {
        this.topic = topic;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load starts only if the adapter exists, the last row shows, topics holds fewer than
        // totalCount, and no load is running. isLoading is set first, so later scroll events do
        // nothing until the task clears it.
        if (this.topic.adapter != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.topic.topics.size() < SearchTopic.totalCount && !this.topic.isLoading) {
            this.topic.isLoading = true;
            this.topic.contentLayout.setVisibility(0);
            new Thread(new TopicLoadMoreScrollListenerTask(this)).start();
        }
    }
}
