/*
 * Runnable that shows a caller-supplied message as a long toast on the RegisterDetails activity;
 * it hides no loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowDetailsMessageToast implements Runnable {
    final RegisterDetails details;
    private final String message;

    ShowDetailsMessageToast(RegisterDetails details, String message) {
        this.details = details;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.details, this.message, 1).show();
    }
}
