/*
 * Pushes member data through Login.updateMember, then calls showLoginError and sends refresh
 * broadcasts. The data is the first two comma parts of cachedRef and the coordinates of
 * lastLocation, or four nulls when either is missing.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;

final class LoginRefreshRunnable implements Runnable {
    final MainTab tab;

    LoginRefreshRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        String[] nameAndAvatar;
        // For example, cachedRef "x,y" gives two parts and is used, while "x" or "x," gives one
        // part and falls back to nulls.
        if (this.tab.lastLocation == null || this.tab.cachedRef == null || this.tab.cachedRef.split(",").length <= 1) {
            Activity activity = this.tab;
            Login.updateMember(activity, (String) null, (String) null, (String) null, (String) null);
        } else {
            nameAndAvatar = this.tab.cachedRef.split(",");
            Activity activity2 = this.tab;
            // Coordinates are passed as text, longitude before latitude; index 1 is safe because
            // the guard above requires at least two parts.
            Login.updateMember(activity2, nameAndAvatar[0], nameAndAvatar[1], new StringBuilder(String.valueOf(this.tab.lastLocation.getLongitude())).toString(), new StringBuilder(String.valueOf(this.tab.lastLocation.getLatitude())).toString());
        }
        this.tab.showLoginError();
        // pendingStatus, when not null, is used as an extra broadcast action before the four fixed
        // refresh actions.
        if (this.tab.pendingStatus != null) {
            this.tab.sendBroadcast(new Intent(this.tab.pendingStatus));
        }
        this.tab.sendBroadcast(new Intent("Refresh_my_bang_action"));
        this.tab.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
        this.tab.sendBroadcast(new Intent("refresh_my_guang_zhu_action"));
        this.tab.sendBroadcast(new Intent("refresh_wo_de_action"));
    }
}
