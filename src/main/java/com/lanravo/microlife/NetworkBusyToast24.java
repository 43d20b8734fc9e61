/*
 * Shows a short network-busy, try-later toast on the Topic, then calls its refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToast24 implements Runnable {
    final Topic owner;

    NetworkBusyToast24(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        owner.refreshUi();
    }
}
