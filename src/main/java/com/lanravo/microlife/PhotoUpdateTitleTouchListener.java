/*
 * Touch listener for the title update screen that returns true, so every touch on the view it is
 * set on is consumed and not passed on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoUpdateTitleTouchListener implements View.OnTouchListener {
    final Photo_update_title activity;

    PhotoUpdateTitleTouchListener(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
