/*
 * Shows a message supplied by the caller as a long toast on the tab and then calls showLoginError;
 * MessageToastRunnable has the same body.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToastCopyRunnable implements Runnable {
    final MainTab tab;
    private final String message;

    MessageToastCopyRunnable(MainTab mainTab, String string) {
        this.tab = mainTab;
        this.message = string;
    }

    public final void run() {
        Toast.makeText(this.tab, this.message, 1).show();
        this.tab.showLoginError();
    }
}
