/*
 * Reports a failed photo wall request as a long toast, using the exception's message when it has
 * one and a fixed fallback otherwise.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast for a request error.
 */
final class PhotoWallErrorToast implements Runnable {
    /** Error. */
    private final Exception error;
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallErrorToast(final PhotoWall screen, final Exception e) {
        wall = screen;
        error = e;
    }

    @Override
    public void run() {
        // A null error throws here; an exception created without a message takes the fallback
        // branch.
        if ((error.getMessage() != null)
                && (error.getMessage().toString() != null)) {
            Toast.makeText(wall, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(wall, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
