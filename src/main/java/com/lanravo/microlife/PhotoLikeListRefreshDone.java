/*
 * Reloads the photo's likes with the refresh flag set to true, then asks the list activity to post
 * a UI update.
 */
package com.lanravo.microlife;

/**
 * update UI.
 */
final class PhotoLikeListRefreshDone implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListRefreshDone(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        list.loadLikes(list.photoId, true);
        PhotoLikeList.postUiUpdate(list);
    }
}
