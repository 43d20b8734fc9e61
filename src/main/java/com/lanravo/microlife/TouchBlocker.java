package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event so it does not reach the views underneath.
final class TouchBlocker implements View.OnTouchListener {
    /**
     * Unused here. It is kept only so the tab can be reached.
     */
    final MainTab tab;

    TouchBlocker(MainTab mainTab) {
        this.tab = mainTab;
    }

    /**
     * Returning true consumes every event, so views underneath never receive it.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
