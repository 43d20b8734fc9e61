/*
 * Runnable with an empty run method; starting it does nothing beyond creating a thread.
 */
package com.lanravo.microlife;

final class SplashHandlerNoopTask implements java.lang.Runnable {
    final SplashHandler owner;

    SplashHandlerNoopTask(SplashHandler splashHandler) {
        owner = splashHandler;
    }

    @Override
    public final void run() {
    }
}
