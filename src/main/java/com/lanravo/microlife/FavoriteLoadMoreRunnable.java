package com.lanravo.microlife;

/**
 * Background task that fetches the next page of favorites for the current uid.
 */
final class FavoriteLoadMoreRunnable implements java.lang.Runnable {
    final ShouCangScrollListener owner;

    FavoriteLoadMoreRunnable(ShouCangScrollListener shouCangScrollListener) {
        owner = shouCangScrollListener;
    }

    @Override
    public final void run() {
        owner.owner.loadFavorites(owner.owner.uid, false);
        // The flag is cleared before the loading view hides; the list keeps its place with the new rows below,
        // and the next scroll to the bottom may load again.
        owner.owner.isLoading = false;
        owner.owner.hideLoading();
    }
}
