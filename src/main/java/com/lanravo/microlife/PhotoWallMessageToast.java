/*
 * Shows a caller-supplied message as a long toast over the photo wall; the text is fixed when the
 * runnable is built.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoWallMessageToast implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;
    /** text. */
    private final String text;

    /** Ctor. */
    PhotoWallMessageToast(final PhotoWall screen, final String msg) {
        wall = screen;
        text = msg;
    }

    @Override
    public void run() {
        Toast.makeText(wall, text, Toast.LENGTH_LONG).show();
    }
}
