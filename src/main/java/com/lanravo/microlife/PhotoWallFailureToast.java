/*
 * Shows a long toast for a photo wall request error, with the exception's message or, if it has
 * none, a fixed fallback text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast for a request error.
 */
final class PhotoWallFailureToast implements Runnable {
    /** error. */
    private final Exception error;
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallFailureToast(final PhotoWall screen, final Exception e) {
        wall = screen;
        error = e;
    }

    @Override
    public void run() {
        // getMessage() is called on error directly, so the error must be non-null; a message-less
        // exception gets the fallback.
        if ((error.getMessage() != null)
                && (error.getMessage().toString() != null)) {
            Toast.makeText(wall, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(wall, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
