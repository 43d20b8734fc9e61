/*
 * Shows the captured message as a short toast (duration 0) on the splash screen; it differs from
 * SplashLongMessageToast only in duration.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashShortMessageToast implements java.lang.Runnable {
    private final String message;
    final SplashScreen screen;

    SplashShortMessageToast(SplashScreen splashScreen, String msg) {
        screen = splashScreen;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, message, 0).show();
    }
}
