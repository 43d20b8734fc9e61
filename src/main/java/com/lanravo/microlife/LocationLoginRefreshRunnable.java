/*
 * After a login step, sends member data through Login.updateMember, calls showLoginError on the
 * tab and sends broadcasts so other screens can refresh. The data comes from the tab's cachedRef
 * and lastLocation, which MainTabLocationReceiver fills. If either is missing, all four values are
 * passed as null.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;

final class LocationLoginRefreshRunnable implements Runnable {
    final MainTab tab;

    LocationLoginRefreshRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        String[] nameAndAvatar;
        // split drops trailing empty strings, so "x," gives one element and takes the null path,
        // while "x,y" gives [x, y].
        if (this.tab.lastLocation == null || this.tab.cachedRef == null || this.tab.cachedRef.split(",").length <= 1) {
            Activity activity = this.tab;
            Login.updateMember(activity, (String) null, (String) null, (String) null, (String) null);
        } else {
            nameAndAvatar = this.tab.cachedRef.split(",");
            Activity activity2 = this.tab;
            // The first two comma parts go first, then longitude and then latitude, each turned
            // into text with String.valueOf; for example 113.26 becomes "113.26".
            Login.updateMember(activity2, nameAndAvatar[0], nameAndAvatar[1], new StringBuilder(String.valueOf(this.tab.lastLocation.getLongitude())).toString(), new StringBuilder(String.valueOf(this.tab.lastLocation.getLatitude())).toString());
        }
        this.tab.showLoginError();
        // When pendingStatus is set, it becomes the action of one extra broadcast sent before the
        // four fixed ones.
        if (this.tab.pendingStatus != null) {
            this.tab.sendBroadcast(new Intent(this.tab.pendingStatus));
        }
        this.tab.sendBroadcast(new Intent("Refresh_my_bang_action"));
        this.tab.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
        this.tab.sendBroadcast(new Intent("refresh_my_guang_zhu_action"));
        this.tab.sendBroadcast(new Intent("refresh_wo_de_action"));
    }
}
