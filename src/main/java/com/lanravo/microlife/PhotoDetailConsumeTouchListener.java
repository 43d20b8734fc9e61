/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and its own touch handling, clicks included, never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoDetailConsumeTouchListener implements View.OnTouchListener {
    final PhotoDetail photoDetail;

    PhotoDetailConsumeTouchListener(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
