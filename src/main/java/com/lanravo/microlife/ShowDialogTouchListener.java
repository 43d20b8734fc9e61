/*
 * Touch listener that opens dialog id 0 of RegisterDetails and consumes the event so the view
 * itself does not react.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ShowDialogTouchListener implements View.OnTouchListener {
    final RegisterDetails details;

    ShowDialogTouchListener(RegisterDetails details) {
        this.details = details;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Runs for every event of a gesture, e.g. both the down and the up of one tap, so
        // showDialog can be called more than once.
        this.details.showDialog(0);
        return true;
    }
}
