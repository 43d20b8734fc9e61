/*
 * Shows a short network-unavailable toast on Bang; like any Toast call, it must run on the UI
 * thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetworkUnavailableRunnable implements Runnable {
    final Bang owner;

    BangNetworkUnavailableRunnable(Bang host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
