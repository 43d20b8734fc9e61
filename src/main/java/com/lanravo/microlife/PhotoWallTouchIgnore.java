/*
 * Returns true for every touch, consuming it before the view's own handling, exactly as
 * PhotoWallTouchBlocker does.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * no touch event.
 */
final class PhotoWallTouchIgnore implements View.OnTouchListener {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallTouchIgnore(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
