/*
 * Shows an exception's message in a long toast on Dir_list, or generic failure text when the
 * message is null; it does not end the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListErrorRunnable implements Runnable {
    final Dir_list owner;
    private final Exception error;

    DirListErrorRunnable(Dir_list host, Exception ex) {
        owner = host;
        error = ex;
    }

    @Override
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
