/*
 * Touch listener that always returns true, so it consumes every touch on its view.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class RegisterTouchBlockListener implements View.OnTouchListener {
    final Register owner;

    RegisterTouchBlockListener(Register register) {
        this.owner = register;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
