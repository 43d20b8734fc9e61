package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every touch, so the view it is set on consumes all touch events.
 */
final class NoOpTouchListener2 implements View.OnTouchListener {
    final GuangChang_member_list outerActivity;

    NoOpTouchListener2(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consuming the event stops it from reaching views underneath.
        return true;
    }
}
