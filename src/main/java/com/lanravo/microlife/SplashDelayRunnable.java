/*
 * When run, starts SplashDelayWorker on a new thread, so the login check runs off the calling
 * thread.
 */
package com.lanravo.microlife;

final class SplashDelayRunnable implements Runnable {
    final SplashScreen screen;

    SplashDelayRunnable(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void run() {
        new Thread(new SplashDelayWorker(this)).start();
    }
}
