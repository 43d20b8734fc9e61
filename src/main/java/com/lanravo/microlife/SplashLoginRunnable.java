/*
 * Runnable that calls SplashScreen.login with the uid and nickname captured at construction, on
 * whichever thread runs it.
 */
package com.lanravo.microlife;

final class SplashLoginRunnable implements java.lang.Runnable {
    private final String nickName;
    private final String userId;
    final SplashScreen screen;

    SplashLoginRunnable(SplashScreen splashScreen, String uid, String nickName) {
        screen = splashScreen;
        userId = uid;
        this.nickName = nickName;
    }

    @Override
    public final void run() {
        screen.login(userId, nickName);
    }
}
