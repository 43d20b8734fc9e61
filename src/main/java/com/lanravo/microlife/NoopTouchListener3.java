package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so views beneath receive none.
 */
final class NoopTouchListener3 implements View.OnTouchListener {
    final Topic owner;

    NoopTouchListener3(Topic topic) {
        owner = topic;
    }

    /**
     * Returning true marks the event handled.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
