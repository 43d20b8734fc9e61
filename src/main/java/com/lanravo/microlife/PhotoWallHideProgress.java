/*
 * Hides the wall's loading layout with View.GONE; PhotoWallHideDelay posts this 200 ms after it
 * runs, and it reaches the wall through that owner.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading view.
 */
final class PhotoWallHideProgress implements Runnable {
    /** Host post. */
    final PhotoWallHideDelay owner;

    /** Ctor. */
    PhotoWallHideProgress(final PhotoWallHideDelay task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.wall.loadingLayout.setVisibility(View.GONE);
    }
}
