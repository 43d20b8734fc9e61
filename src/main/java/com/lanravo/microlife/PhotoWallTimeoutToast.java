/*
 * Shows the photo wall a long toast with the fixed timeout notice also used by
 * PhotoWallTimeoutNotice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * toast.
 */
final class PhotoWallTimeoutToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallTimeoutToast(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        Toast.makeText(wall, "请求超时", Toast.LENGTH_LONG).show();
    }
}
