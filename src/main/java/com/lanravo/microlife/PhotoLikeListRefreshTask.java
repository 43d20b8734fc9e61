package com.lanravo.microlife;

/**
 * Loads likes, then reloads on the UI thread.
 */
final class PhotoLikeListRefreshTask implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListRefreshTask(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        // Loads with the refresh flag on, on the calling thread. The reload is then posted to the
        // UI thread, because views may only be touched there.
        list.loadLikes(list.photoId, true);
        // Runs only after loadLikes returns, so the reload sees the freshly loaded data.
        list.runOnUiThread(new PhotoLikeListRefreshFinish(this));
    }
}
