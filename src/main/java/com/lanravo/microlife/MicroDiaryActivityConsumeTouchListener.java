/*
 * Touch listener that returns true for every event, so each touch counts as handled and the view's
 * own onTouchEvent is not called.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MicroDiaryActivityConsumeTouchListener implements View.OnTouchListener {
    final MicroDiaryActivity activity;

    MicroDiaryActivityConsumeTouchListener(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Return true to consume the touch event
        return true;
    }
}
