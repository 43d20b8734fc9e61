/*
 * Closes the given dialog activity and, when asked, logs out. Logging out clears the cookie store
 * and saved login state, broadcasts the back-to-login action, then finishes More.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;

/**
 * 关闭dialog，needLogout为true时再广播登出
 */
final class FinishAndLogoutRunnable implements Runnable {
    final More more;
    private final Activity dialog;
    private final Boolean needLogout;
    FinishAndLogoutRunnable(More more, Activity dialog, Boolean needLogout) { this.more = more; this.dialog = dialog; this.needLogout = needLogout; }
    /**
     * needLogout is unboxed here, so it must be non-null.
     */
    @Override public final void run() { dialog.finish(); if (needLogout) { Login.cookieStore = null; AppUtils.clearLoginState(more.getApplicationContext()); more.sendBroadcast(new Intent("Back_To_Login_Activity")); more.finish(); } }
}
