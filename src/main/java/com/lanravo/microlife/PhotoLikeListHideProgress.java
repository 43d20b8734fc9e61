/*
 * Hides the like list's loading layout with View.GONE, so it takes no layout space;
 * PhotoLikeListHideDelay posts this 200 ms after it runs.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading view.
 */
final class PhotoLikeListHideProgress implements Runnable {
    /** Host post. */
    final PhotoLikeListHideDelay owner;

    /** Ctor. */
    PhotoLikeListHideProgress(final PhotoLikeListHideDelay task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.list.loadingLayout.setVisibility(View.GONE);
    }
}
