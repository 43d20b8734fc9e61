/*
 * Scroll listener that loads more favourites when the scroll state changes while the last row is
 * visible. The fetch runs in FavoriteLoadMoreRunnable on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class ShouCangScrollListener implements AbsListView.OnScrollListener {
    final ShouCang owner;

    ShouCangScrollListener(ShouCang shouCang) {
        owner = shouCang;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load starts only if the list exists, the last row is visible, fewer than
        // ShouCang.favoriteCount rows are held and no load is running. For example, 20 rows
        // against 35 at the bottom loads, but 35 against 35 does not. isLoading is set here before
        // the thread starts, so a second state change cannot start a duplicate load.
        if (owner.favorites == null || view.getLastVisiblePosition() != view.getCount() - 1 || owner.favorites.size() >= ShouCang.favoriteCount || owner.isLoading) {
            return;
        }
        owner.isLoading = true;
        owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new FavoriteLoadMoreRunnable(this)).start();
    }
}
