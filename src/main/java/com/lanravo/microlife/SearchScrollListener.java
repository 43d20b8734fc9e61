/*
 * Starts a background load of more search results when the list's last position is visible, fewer
 * items are held than totalCount, and no load is running.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {
    final GroupChatSearch search;

    SearchScrollListener(GroupChatSearch search) {
        this.search = search;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 of 45 items held and the last position visible, one load starts;
        // refreshing blocks a second thread until SearchLoadMoreTask resets it.
        if (search.searchItems != null && view.getLastVisiblePosition() == view.getCount() - 1 && search.searchItems.size() < search.totalCount && !search.refreshing) {
            search.refreshing = true;
            search.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new SearchLoadMoreTask(this)).start();
        }
    }
}
