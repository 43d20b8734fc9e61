/*
 * Returns true for every touch event, so each touch is consumed at the view this listener is set
 * on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// SearchBangActivity: consume touch
final class ConsumeTouchListenerActivity implements View.OnTouchListener {
    final SearchBangActivity activity;

    ConsumeTouchListenerActivity(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
