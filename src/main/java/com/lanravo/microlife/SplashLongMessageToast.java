/*
 * Shows the captured message as a long toast (duration 1) on the splash screen; it must run on a
 * thread with a Looper, such as the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashLongMessageToast implements java.lang.Runnable {
    private final String message;
    final SplashScreen screen;

    SplashLongMessageToast(SplashScreen splashScreen, String msg) {
        screen = splashScreen;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, message, 1).show();
    }
}
