/*
 * Touch listener for a Settings_my_information screen. onTouch reports every event as handled
 * whatever the view or action, and the screen is kept only as a field.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MyInfoTouchBlocker implements View.OnTouchListener {
    final Settings_my_information settings;

    MyInfoTouchBlocker(Settings_my_information settings) {
        this.settings = settings;
    }

    // Consumes every touch so nothing beneath reacts.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
