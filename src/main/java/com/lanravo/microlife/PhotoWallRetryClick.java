package com.lanravo.microlife;

import android.view.View;

/**
 * Click listener for the wall.
 */
final class PhotoWallRetryClick implements View.OnClickListener {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallRetryClick(final PhotoWall root) {
        wall = root;
    }

    @Override
    public void onClick(final View v) {
        // Retry reloads the whole page, not just the part that failed.
        PhotoWall.startLoading(wall);
    }
}
