/*
 * Shows the given message as a long toast on a Dir_more screen; it has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
    final Dir_more owner;
    private final String message;

    ShowToastTask(Dir_more dirMore, String msg) {
        owner = dirMore;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, 1).show();
    }
}
