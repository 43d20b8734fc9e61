/*
 * Pages SearchBang's list. On a scroll state change with the last row visible, more items
 * remaining and no load in flight, it shows the loading layout and starts LoadMoreBangsTask on a
 * new thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

// SearchBang: load more bangs when the list is scrolled to the end
final class SearchBangBangListScrollListener implements AbsListView.OnScrollListener {
    final SearchBang bang;

    SearchBangBangListScrollListener(SearchBang b) {
        bang = b;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Example: with 20 bangs loaded, totalCount 45 and position 19 of 20 visible, a load
        // starts. At 45 loaded, or while pendingLoad is true, nothing happens.
        if (bang.adapter != null && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && bang.bangList.size() < SearchBang.totalCount && !bang.pendingLoad) {
            // Set here on the UI thread and cleared by LoadMoreBangsTask after loadBangList
            // returns, so further scroll events start no overlapping load.
            bang.pendingLoad = true;
            bang.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new LoadMoreBangsTask(this)).start();
        }
    }
}
