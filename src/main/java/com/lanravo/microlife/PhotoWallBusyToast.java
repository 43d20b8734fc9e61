/*
 * Shows the photo wall a short toast with the same fixed busy notice that PhotoWallBusyNotice
 * uses.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoWallBusyToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallBusyToast(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        Toast.makeText(wall, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
