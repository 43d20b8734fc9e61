/*
 * Performs the logout sequence without closing any dialog. When needLogout is true it clears the
 * cookie store and login state, broadcasts the back-to-login action and finishes More.
 */
package com.lanravo.microlife;

import android.content.Intent;

/**
 * needLogout为true时登出
 */
final class LogoutIfFlaggedRunnable implements Runnable {
    final More more;
    private final Boolean needLogout;
    LogoutIfFlaggedRunnable(More more, Boolean needLogout) { this.more = more; this.needLogout = needLogout; }
    @Override public final void run() { if (needLogout) { Login.cookieStore = null; AppUtils.clearLoginState(more.getApplicationContext()); more.sendBroadcast(new Intent("Back_To_Login_Activity")); more.finish(); } }
}
