/*
 * Shows an exception's message in a long toast on Dir_more, or generic failure text when the
 * message is null; the loading state is left as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirMoreErrorRunnable implements Runnable {
    final Dir_more owner;
    private final Exception error;

    DirMoreErrorRunnable(Dir_more host, Exception ex) {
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
