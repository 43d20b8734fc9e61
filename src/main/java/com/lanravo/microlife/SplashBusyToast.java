/*
 * Shows a busy-network message as a short toast on the splash screen; its text ends in a
 * full-width exclamation mark, unlike the other two busy toasts.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashBusyToast implements java.lang.Runnable {
    final SplashScreen screen;

    SplashBusyToast(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, "网络繁忙,请稍后再试！", 0).show();
    }
}
