/*
 * Shows the short network-unavailable toast, finishes the splash screen and opens Login. finish
 * comes before startActivity, but both still use the splash screen as their context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class SplashNetworkUnavailableExitTask implements java.lang.Runnable {
    final SplashScreen screen;

    SplashNetworkUnavailableExitTask(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        Toast.makeText(screen, "网络不可用", 0).show();
        screen.finish();
        Intent intent = new Intent(screen, com.lanravo.microlife.Login.class);
        screen.startActivity(intent);
    }
}
