/*
 * Shows the given message text in a long toast on Dir_list and leaves the loading state untouched;
 * it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListMessageRunnable implements Runnable {
    final Dir_list owner;
    private final String message;

    DirListMessageRunnable(Dir_list host, String text) {
        owner = host;
        message = text;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
    }
}
