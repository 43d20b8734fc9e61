/*
 * Watches list scrolling on the reply screen, keeping isLoading in step with the scroll state.
 * Once the last row is visible, it starts a background page load.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class MicroDiaryReplyActivityListScrollListener implements AbsListView.OnScrollListener {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityListScrollListener(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) { case 0: activity.isLoading = false; break; case 1: activity.isLoading = true; break; case 2: activity.isLoading = true; break; }
        int firstItem = view.getFirstVisiblePosition();
        int visibleCount = view.getChildCount();
        if (activity.adapter != null && (scrollState == 0 || firstItem + visibleCount > activity.adapter.getCount() || firstItem == 0)) { activity.isLoading = false; int first = view.getFirstVisiblePosition(); int last = view.getLastVisiblePosition(); }
        // Fires when the last row is shown, e.g. position 19 of 20 rows. hasMore stays true until
        // the load runnable clears it, so no second load starts in the meantime.
        if (activity.adapter != null && view.getLastVisiblePosition() == view.getCount() - 1 && !activity.hasMore) { activity.hasMore = true; activity.progressLayout.setVisibility(View.VISIBLE); new Thread(new MicroDiaryReplyActivityLoadMoreRunnable(this)).start(); }
    }
    @Override public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
