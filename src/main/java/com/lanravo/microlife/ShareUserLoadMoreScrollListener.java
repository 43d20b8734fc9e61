/*
 * Starts loading the next page of share users when a scroll-state change finds the list's last row
 * visible.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class ShareUserLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final SearchShareUser shareUser;

    ShareUserLoadMoreScrollListener(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // All four checks must pass: the adapter is set, the last row is visible (21 rows with
        // lastVisiblePosition 20), results holds fewer than totalCount, and no load is running.
        // isLoading is set before the thread starts, so a later scroll event cannot start a second
        // load.
        if (this.shareUser.adapter != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.shareUser.results.size() < SearchShareUser.totalCount && !this.shareUser.isLoading) {
            this.shareUser.isLoading = true;
            this.shareUser.containerLayout.setVisibility(0);
            new Thread(new ShareUserLoadMoreScrollListenerTask(this)).start();
        }
    }
}
