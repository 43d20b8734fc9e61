/*
 * Consumes every touch on the view it is attached to by returning true, so the view's own touch
 * handling does not run.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * block touch event.
 */
final class PhotoWallTouchBlocker implements View.OnTouchListener {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallTouchBlocker(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
