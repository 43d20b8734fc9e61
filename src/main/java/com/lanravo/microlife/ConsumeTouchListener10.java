package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener10 implements View.OnTouchListener {
    final RegisterDetails details;

    ConsumeTouchListener10(RegisterDetails details) {
        this.details = details;
    }

    /**
     * Returning true consumes every touch so nothing underneath reacts.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
