package com.lanravo.microlife;

import android.os.Handler;

/**
 * Hides the loading view after a short delay.
 */
final class PhotoWallHideDelay implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallHideDelay(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        // Hides the loading view after 200 ms. new Handler() needs a looper on the current thread.
        new Handler().postDelayed(new PhotoWallHideProgress(this), 200);
    }
}
