/*
 * Shows the message captured at construction as a long toast (duration 1) on the Sig screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SigMessageToast implements java.lang.Runnable {
    private final String message;
    final Sig owner;

    SigMessageToast(Sig sig, String message) {
        owner = sig;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, 1).show();
    }
}
