package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// SearchBang: consume touch
final class ConsumeTouchListener12 implements View.OnTouchListener {
    final SearchBang bang;

    ConsumeTouchListener12(SearchBang b) {
        bang = b;
    }

    /**
     * Swallows every touch so that nothing under this view reacts to it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event as consumed, so no further handling takes place.
        return true;
    }
}
