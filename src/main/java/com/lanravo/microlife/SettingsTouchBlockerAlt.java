/*
 * Second settings-screen touch listener with the same behaviour as SettingsTouchBlocker: onTouch
 * returns true for any view and any event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SettingsTouchBlockerAlt implements View.OnTouchListener {
    final Settings settings;

    SettingsTouchBlockerAlt(Settings settings) {
        this.settings = settings;
    }

    // Consumes every touch so nothing beneath reacts.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
