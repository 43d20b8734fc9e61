/*
 * Shows a long not-logged-in or login-timeout toast on the tab; nothing else on the tab is called.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastRunnable4 implements Runnable {
    final MainTab tab;

    NotLoggedInToastRunnable4(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "没有登录或登录超时", 1).show();
    }
}
