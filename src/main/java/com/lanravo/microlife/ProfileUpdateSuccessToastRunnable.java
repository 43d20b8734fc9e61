/*
 * Shows a short profile-update-success toast on the tab and then calls showLoginError, in that
 * order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ProfileUpdateSuccessToastRunnable implements Runnable {
    final MainTab tab;

    ProfileUpdateSuccessToastRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "更新资料成功", 0).show();
        this.tab.showLoginError();
    }
}
