/*
 * Shows a short busy-network toast on Bang; Toast needs a Looper, so this must run on the UI
 * thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangBusyRunnable implements Runnable {
    final Bang owner;

    BangBusyRunnable(Bang host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
