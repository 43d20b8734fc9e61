/*
 * Shows a short busy-network toast on Dir_list; unlike the DeleteTopic version, it leaves the
 * loading state as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListBusyRunnable implements Runnable {
    final Dir_list owner;

    DirListBusyRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
