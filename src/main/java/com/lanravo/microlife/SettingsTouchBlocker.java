/*
 * Touch listener for the settings screen. It reports every event as handled whatever the view or
 * action, and holds the screen only as a field.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SettingsTouchBlocker implements View.OnTouchListener {
    final Settings settings;

    SettingsTouchBlocker(Settings settings) {
        this.settings = settings;
    }

    // Consumes every touch so nothing beneath reacts.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
