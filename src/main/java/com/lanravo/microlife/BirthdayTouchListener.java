/*
 * Opens dialog id 0 on Select_bbbirthday for any touch on the view it is attached to.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BirthdayTouchListener implements View.OnTouchListener {
    final Select_bbbirthday activity;

    BirthdayTouchListener(Select_bbbirthday activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.showDialog(0);
        // Consumes the touch so the view does no default handling of its own.
        return true;
    }
}
