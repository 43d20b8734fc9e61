/*
 * Shows an exception's message as a long toast on the splash screen, or a fixed login-failed text
 * when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashLoginErrorToast implements java.lang.Runnable {
    private final Exception error;
    final SplashScreen screen;

    SplashLoginErrorToast(SplashScreen splashScreen, Exception e) {
        screen = splashScreen;
        error = e;
    }

    @Override
    public final void run() {
        // A null message selects the fallback text; error itself must be non-null.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(screen, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(screen, "登录失败", 1).show();
        }
    }
}
