/*
 * Scroll listener for the system-message list. It tracks a hasMore flag from the scroll state and
 * starts a background page load when the last row is visible. The refreshing flag prevents
 * overlapping loads: it is set here and cleared by SysMsgLoadMoreTask.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class SysMsgScrollListener implements AbsListView.OnScrollListener {
    final GroupChatSysMsgActivity activity;

    SysMsgScrollListener(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling and touch scroll set hasMore, and idle clears it. The block below can clear it
        // again.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.hasMore = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.hasMore = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.hasMore = true;
                break;
        }

        // lastItem holds the first visible position. Example: first 5, 8 children, 12 adapter rows
        // gives 13 > 12, so hasMore is cleared. A list at the top is cleared the same way.
        int lastItem = view.getFirstVisiblePosition();
        int count = view.getChildCount();
        if (activity.adapter != null) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ||
                    lastItem + count > activity.adapter.getCount() ||
                    lastItem == 0) {
                activity.hasMore = false;
                view.getFirstVisiblePosition();
                view.getLastVisiblePosition();
            }
        }

        // reached the last row: load the next page in the background
        if (activity.adapter != null &&
                view.getLastVisiblePosition() == view.getCount() - 1 &&
                !activity.refreshing) {
            // The flag is set before the thread starts, so scroll events during the load start no
            // second load. Progress is shown here, on the main thread.
            activity.refreshing = true;
            activity.progressLayout.setVisibility(View.VISIBLE);
            new Thread(new SysMsgLoadMoreTask(this)).start();
        }
    }
}
