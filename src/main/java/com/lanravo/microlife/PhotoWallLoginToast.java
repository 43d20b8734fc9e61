/*
 * Shows a long toast with a fixed login notice over the photo wall, with the same text
 * PhotoWallLoginRedirect shows before opening Login.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoWallLoginToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallLoginToast(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        Toast.makeText(wall, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
