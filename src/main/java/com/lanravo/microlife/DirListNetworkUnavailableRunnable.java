/*
 * Shows a short network-unavailable toast on Dir_list; unlike the DeleteTopic version, it does not
 * call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListNetworkUnavailableRunnable implements Runnable {
    final Dir_list owner;

    DirListNetworkUnavailableRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
