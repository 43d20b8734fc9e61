/*
 * Returns true for every touch event, consuming each touch at the view this listener is set on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// SearchBang: consume touch
final class SearchBangConsumeTouchListener implements View.OnTouchListener {
    final SearchBang bang;

    SearchBangConsumeTouchListener(SearchBang b) {
        bang = b;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
