/*
 * Touch listener that returns true for every event. This consumes each touch on the view it is set
 * on, so the event is not passed on further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class LoginTouchBlocker implements View.OnTouchListener {
    @SuppressWarnings("unused")
    final Login login;

    LoginTouchBlocker(Login login) {
        this.login = login;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return true;
    }
}
