/*
 * Runs on the UI thread of a Bang screen. It shows the given message as a long toast, then
 * refreshes that screen's list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangMessageToastRunnable implements Runnable {
    final Bang bang;
    private final String message;
    
    BangMessageToastRunnable(Bang bang, String message) {
        this.bang = bang;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Toast.makeText(bang, message, Toast.LENGTH_LONG).show();
        bang.refreshList();
    }
}
