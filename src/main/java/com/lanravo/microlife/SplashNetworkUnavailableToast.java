/*
 * Shows the fixed network-unavailable message as a short toast (duration 0) on the splash screen,
 * which stays open.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashNetworkUnavailableToast implements java.lang.Runnable {
    final SplashScreen screen;

    SplashNetworkUnavailableToast(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, "网络不可用", 0).show();
    }
}
