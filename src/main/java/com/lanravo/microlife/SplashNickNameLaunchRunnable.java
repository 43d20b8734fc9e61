/*
 * Opens MainTab with the captured nickname in the nick_name extra, then finishes the splash screen
 * so that going back does not return to it.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class SplashNickNameLaunchRunnable implements java.lang.Runnable {
    private final String nickName;
    final SplashScreen screen;

    SplashNickNameLaunchRunnable(SplashScreen splashScreen, String nickName) {
        screen = splashScreen;
        this.nickName = nickName;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(screen, com.lanravo.microlife.MainTab.class);
        intent.putExtra("nick_name", nickName);
        screen.startActivity(intent);
        screen.finish();
    }
}
