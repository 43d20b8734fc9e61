/*
 * Scroll listener that starts loading the next page on a scroll-state change while the list sits
 * at its last row.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class BangListScrollListener implements AbsListView.OnScrollListener {
    BangListScrollListener(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // All four must hold. For example, with 20 of 45 items held, the last row visible and no
        // load running, a load starts.
        if (this.list.bangHelper != null
                && view.getLastVisiblePosition() == view.getCount() - 1
                && this.list.bangList.size() < GuangChang_bang_list.totalCount
                && !this.list.isLoading) {
            // Set on the UI thread before the worker starts, so a second event cannot start a
            // duplicate load; BangLoadMoreTask clears it.
            this.list.isLoading = true;
            list.loadingLayout.setVisibility(View.VISIBLE);
            (new Thread(new BangLoadMoreTask(this))).start();
        }

    }

    final GuangChang_bang_list list;
}
