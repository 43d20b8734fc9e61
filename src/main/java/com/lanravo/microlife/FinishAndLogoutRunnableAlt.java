/*
 * Finishes the given dialog activity, then, only if needLogout is true, drops the cookie store,
 * clears stored login state, broadcasts the return-to-login action and finishes More.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;

final class FinishAndLogoutRunnableAlt implements Runnable {
    final More more;
    private final Activity dialog;
    private final Boolean needLogout;
    FinishAndLogoutRunnableAlt(More more, Activity dialog, Boolean needLogout) { this.more = more; this.dialog = dialog; this.needLogout = needLogout; }
    /**
     * Login state is cleared before the broadcast goes out, and More finishes last.
     */
    @Override public final void run() { dialog.finish(); if (needLogout) { Login.cookieStore = null; AppUtils.clearLoginState(more.getApplicationContext()); more.sendBroadcast(new Intent("Back_To_Login_Activity")); more.finish(); } }
}
