/*
 * Prints the uid and nickname to standard output, then calls SplashScreen.loginWithType with its
 * own fixed type string and those two values.
 */
package com.lanravo.microlife;

final class SplashWeiboLoginRunnable implements java.lang.Runnable {
    private final String nickName;
    private final String userId;
    final SplashScreen screen;

    SplashWeiboLoginRunnable(SplashScreen splashScreen, String uid, String nickName) {
        screen = splashScreen;
        userId = uid;
        this.nickName = nickName;
    }

    @Override
    public final void run() {
        System.out.println((new StringBuilder("Test: sina_uid------")).append(userId).append(", sina_nickname--------").append(nickName).toString());
        screen.loginWithType("weibo", userId, nickName);
    }
}
