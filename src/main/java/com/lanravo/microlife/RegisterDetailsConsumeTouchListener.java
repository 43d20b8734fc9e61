package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for RegisterDetails that returns true for every event, consuming it so the view's
 * own touch handling is skipped.
 */
final class RegisterDetailsConsumeTouchListener implements View.OnTouchListener {
    final RegisterDetails details;

    RegisterDetailsConsumeTouchListener(RegisterDetails details) {
        this.details = details;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
