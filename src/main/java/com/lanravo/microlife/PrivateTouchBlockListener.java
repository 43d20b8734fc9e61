/*
 * Consumes every touch event by returning true, so the view this listener is set on never handles
 * touches itself.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PrivateTouchBlockListener implements View.OnTouchListener {

    final Private activity;

    PrivateTouchBlockListener(Private activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
