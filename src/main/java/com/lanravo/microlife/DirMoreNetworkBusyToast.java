/*
 * Shows a short toast on a Dir_more screen saying the network is busy and to retry later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirMoreNetworkBusyToast implements Runnable {
    final Dir_more owner;

    DirMoreNetworkBusyToast(Dir_more dirMore) {
        owner = dirMore;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", 0).show();
    }
}
