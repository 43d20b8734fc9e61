/*
 * Runnable that shows the message fixed at construction as a long toast against the Bang activity
 * when it runs.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangToastMessage implements Runnable {
    final Bang bang;

    private final String message;

    BangToastMessage(final Bang bang, final String message) {
        this.bang = bang;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, message, Toast.LENGTH_LONG).show();
    }
}
