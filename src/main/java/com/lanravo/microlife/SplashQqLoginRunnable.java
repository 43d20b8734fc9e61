/*
 * Runnable that calls SplashScreen.loginWithType with its own fixed type string and the uid and
 * nickname captured at construction.
 */
package com.lanravo.microlife;

final class SplashQqLoginRunnable implements java.lang.Runnable {
    private final String nickName;
    private final String userId;
    final SplashScreen screen;

    SplashQqLoginRunnable(SplashScreen splashScreen, String uid, String nickName) {
        screen = splashScreen;
        userId = uid;
        this.nickName = nickName;
    }

    @Override
    public final void run() {
        screen.loginWithType("qq", userId, nickName);
    }
}
