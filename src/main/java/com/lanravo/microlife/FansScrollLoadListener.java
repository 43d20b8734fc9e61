/*
 * Starts loading more fans on a worker thread when a scroll state change finds the list's last row
 * visible and fewer than fansCount are loaded.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class FansScrollLoadListener implements AbsListView.OnScrollListener {
    final Fans owner;

    FansScrollLoadListener(Fans fans) {
        owner = fans;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No implementation needed
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastVisiblePosition = view.getLastVisiblePosition();
        int totalCount = view.getCount() - 1;

        if (owner.fansList == null) {
            return;
        }

        // getCount includes footers, so with 20 rows plus a footer, position 20 is the last one.
        // Setting loading here, before the thread starts, stops repeated events from starting a
        // second load.
        if (lastVisiblePosition == totalCount && owner.fansList.size() < Fans.fansCount && !owner.loading) {
            owner.loading = true;
            owner.loadingLayout.setVisibility(0);
            new Thread(new FansScrollLoadTask(this)).start();
        }
    }
}
