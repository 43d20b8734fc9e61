/*
 * Shows a message supplied by the caller as a long toast on the tab, then calls showLoginError;
 * MessageToastCopyRunnable has the same body.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToastRunnable implements Runnable {
    final MainTab tab;
    private final String message;

    MessageToastRunnable(MainTab mainTab, String string) {
        this.tab = mainTab;
        this.message = string;
    }

    public final void run() {
        Toast.makeText(this.tab, this.message, 1).show();
        this.tab.showLoginError();
    }
}
