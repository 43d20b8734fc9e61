/*
 * Shows a short toast on a Dir_more screen saying the network is unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirMoreNetworkUnavailableToast implements Runnable {
    final Dir_more owner;

    DirMoreNetworkUnavailableToast(Dir_more dirMore) {
        owner = dirMore;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", 0).show();
    }
}
