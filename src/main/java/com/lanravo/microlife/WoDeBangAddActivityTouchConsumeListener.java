/*
 * Returns true for every touch, which consumes each event so the view it is set on gets no further
 * touch or click handling.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class WoDeBangAddActivityTouchConsumeListener implements View.OnTouchListener {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityTouchConsumeListener(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
