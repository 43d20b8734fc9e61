/*
 * Posts a UI update for the list of its PhotoLikeListRefreshTask, which runs this on the UI thread
 * after loading likes.
 */
package com.lanravo.microlife;

/**
 * Reloads the list.
 */
final class PhotoLikeListRefreshFinish implements Runnable {
    /** Hosting task. */
    final PhotoLikeListRefreshTask task;

    /** Ctor. */
    PhotoLikeListRefreshFinish(final PhotoLikeListRefreshTask hostTask) {
        task = hostTask;
    }

    @Override
    public void run() {
        PhotoLikeList.postUiUpdate(task.list);
    }
}
