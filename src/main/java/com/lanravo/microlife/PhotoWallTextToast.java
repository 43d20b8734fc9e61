/*
 * Shows a given text as a long toast over the photo wall; it behaves exactly like
 * PhotoWallMessageToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoWallTextToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;
    /** string. */
    private final String text;

    /** Ctor. */
    PhotoWallTextToast(final PhotoWall screen, final String msg) {
        wall = screen;
        text = msg;
    }

    @Override
    public void run() {
        Toast.makeText(wall, text, Toast.LENGTH_LONG).show();
    }
}
