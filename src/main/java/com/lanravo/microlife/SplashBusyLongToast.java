/*
 * Shows the fixed busy-network message as a short toast (duration 0) on the splash screen, with
 * the same text as SplashBusyShortToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashBusyLongToast implements java.lang.Runnable {
    final SplashScreen screen;

    SplashBusyLongToast(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, "网络繁忙,请稍后再试!", 0).show();
    }
}
