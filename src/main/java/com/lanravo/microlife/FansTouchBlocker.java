/*
 * Returning true consumes every touch event on the view it is set on, so none are passed on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class FansTouchBlocker implements View.OnTouchListener {
    final Fans owner;

    FansTouchBlocker(Fans fans) {
        owner = fans;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
