/*
 * Shows a fixed request-timeout message as a long toast (duration 1) on the splash screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashRequestTimeoutLongToast implements java.lang.Runnable {
    final SplashScreen screen;

    SplashRequestTimeoutLongToast(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, "请求超时", 1).show();
    }
}
