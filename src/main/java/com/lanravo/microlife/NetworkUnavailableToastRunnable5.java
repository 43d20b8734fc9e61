package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Short toast saying the network is unavailable, then resets the tab's login state.
 */
final class NetworkUnavailableToastRunnable5 implements Runnable {
    final MainTab tab;

    NetworkUnavailableToastRunnable5(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "网络不可用", 0).show();
        this.tab.showLoginError();
    }
}
