/*
 * Returns true from onTouch for every event, so each touch on the view this listener is set on is
 * consumed there and goes no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Bang_details_baobao: consume touch
final class BangDetailsTouchListener implements View.OnTouchListener {
    final Bang_details_baobao activity;

    BangDetailsTouchListener(Bang_details_baobao a) {
        activity = a;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
