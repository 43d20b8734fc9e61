/*
 * Shows the given text as a long toast on a Bang screen; it has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTopicsMessageToast implements Runnable {
    final Bang owner;
    private final String text;

    BangTopicsMessageToast(Bang bang, String msg) {
        owner = bang;
        text = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, text, 1).show();
    }
}
