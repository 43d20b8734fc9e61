/*
 * Drives paging in the search result list. When scrolling changes state with the last row visible
 * and fewer results are loaded than the static total count, a background load of the next page
 * starts.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class SearchBangScrollListener implements AbsListView.OnScrollListener {
    final SearchBangActivity activity;

    SearchBangScrollListener(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page once the last row is visible and more results remain.
        if (activity.adapter != null
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // Example: with 20 of 50 results loaded and no load running, a load starts. With 50 of
            // 50 loaded, or while a load is running, nothing happens.
            if (activity.bangs.size() < SearchBangActivity.totalCount
                    && !activity.loading) {
                // Set before the thread starts so repeated scroll events cannot queue a second
                // load. SearchBangLoadMoreTask clears it when the fetch returns.
                activity.loading = true;
                activity.loadingLayout.setVisibility(View.VISIBLE);
                new Thread(new SearchBangLoadMoreTask(this)).start();
            }
        }
    }
}
