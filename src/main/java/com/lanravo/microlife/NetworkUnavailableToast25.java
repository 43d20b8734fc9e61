/*
 * Shows a short network-unavailable toast on the Topic, then calls its refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToast25 implements Runnable {
    final Topic owner;

    NetworkUnavailableToast25(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        owner.refreshUi();
    }
}
