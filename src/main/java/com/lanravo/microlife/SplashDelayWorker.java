/*
 * Background step that asks the splash screen to check the login, passing the screen itself as the
 * argument.
 */
package com.lanravo.microlife;

final class SplashDelayWorker implements java.lang.Runnable {
    final SplashDelayRunnable owner;

    SplashDelayWorker(SplashDelayRunnable splashDelayRunnable) {
        owner = splashDelayRunnable;
    }

    @Override
    public final void run() {
        owner.screen.checkLogin(owner.screen);
    }
}
