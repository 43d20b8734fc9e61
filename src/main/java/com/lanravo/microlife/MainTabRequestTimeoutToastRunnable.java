/*
 * Shows a long request-timeout toast on the tab and then calls showLoginError.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabRequestTimeoutToastRunnable implements Runnable {
    final MainTab tab;

    MainTabRequestTimeoutToastRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "请求超时", 1).show();
        this.tab.showLoginError();
    }
}
