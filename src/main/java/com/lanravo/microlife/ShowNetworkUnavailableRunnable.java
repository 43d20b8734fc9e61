/*
 * Shows a short network-unavailable toast on GroupChatPlace and leaves the place screen otherwise
 * unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkUnavailableRunnable implements Runnable {
    final GroupChatPlace place;

    ShowNetworkUnavailableRunnable(GroupChatPlace place) {
        this.place = place;
    }

    public final void run() {
        Toast.makeText(this.place, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
