package com.lanravo.microlife;

import android.widget.AbsListView;

final class ForwardScrollListener implements AbsListView.OnScrollListener {
    final GroupChatForwardActivity activity;

    ForwardScrollListener(GroupChatForwardActivity context) {
        this.activity = context;
    }

    /**
     * When scrolling reaches the last row while more pages remain, shows progress and loads the
     * next page.
     */
    public final void onScrollStateChanged(AbsListView view, int which) {
        if (this.activity.groupItems != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.activity.loading) {
            this.activity.loadingLayout.setVisibility(0);
            // Loading runs on a new thread. The flag is cleared first, so a scroll in between asks
            // for no other page; ForwardListUpdater sets it again once a full page is in the list.
            this.activity.loading = false;
            new Thread(new ForwardLoadMoreTask(this)).start();
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
