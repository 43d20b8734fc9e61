/*
 * Background task for the timeline list: it clears timelineRefreshing, advances timelinePage by
 * one, calls refreshTimelineData, then clears loadingFlag and dismisses the loading view.
 */
package com.lanravo.microlife;

final class ListPageLoadTask implements Runnable {
    final ImageListScrollListener listener;

    ListPageLoadTask(ImageListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.timelineRefreshing = false;
        this.listener.activity.timelinePage += 1;
        this.listener.activity.refreshTimelineData();
        // The guard is cleared only after the refresh call returns, so the scroll listener cannot
        // start another page in the meantime.
        this.listener.activity.loadingFlag = false;
        this.listener.activity.dismissLoading();
    }
}
