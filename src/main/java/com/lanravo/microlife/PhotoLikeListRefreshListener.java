/*
 * DoneCallback that starts the like list's refresh through list.refresh() when notified; it holds
 * no other state.
 */
package com.lanravo.microlife;

/**
 * Refresh callback.
 */
final class PhotoLikeListRefreshListener implements DoneCallback {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListRefreshListener(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void onDone() {
        list.refresh();
    }
}
