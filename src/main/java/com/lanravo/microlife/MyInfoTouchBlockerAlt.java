/*
 * Second my-information touch listener that behaves like MyInfoTouchBlocker: onTouch returns true
 * for any view and any event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MyInfoTouchBlockerAlt implements View.OnTouchListener {
    final Settings_my_information settings;

    MyInfoTouchBlockerAlt(Settings_my_information settings) {
        this.settings = settings;
    }

    // Consumes every touch so nothing beneath reacts.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
