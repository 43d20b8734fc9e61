package com.lanravo.microlife;

/**
 * Loads likes without refresh, then reloads.
 */
final class PhotoLikeListLoadFinish implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListLoadFinish(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        // Loads with the refresh flag off, then reloads in the same thread. Whoever posts this
        // decides which thread that is.
        list.loadLikes(list.photoId, false);
        PhotoLikeList.postUiUpdate(list);
    }
}
