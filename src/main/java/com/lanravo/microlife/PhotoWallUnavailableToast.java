/*
 * Shows a short toast with a fixed unavailable notice over the photo wall, using the same text as
 * the like-list offline toasts.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoWallUnavailableToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallUnavailableToast(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        Toast.makeText(wall, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
