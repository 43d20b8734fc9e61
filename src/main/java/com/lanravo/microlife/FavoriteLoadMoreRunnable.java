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
        // The flag is cleared on the UI thread, after the rows that loadFavorites queued there have joined the
        // list, so a scroll in between doesn't load the same page again; the list keeps its place with the new
        // rows below, and the next scroll to the bottom may load again.
        owner.owner.runOnUiThread(new Runnable() {
            public void run() {
                owner.owner.isLoading = false;
            }
        });
        owner.owner.hideLoading();
    }
}
