package com.lanravo.microlife;

/**
 * Refresh callback.
 */
final class PhotoLikeListRefreshListener implements RefreshCallback {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListRefreshListener(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void onRefresh() {
        // Delegates the pull-to-refresh gesture to the list activity.
        list.refresh();
    }
}
