/*
 * Shows a short busy-network toast on GroupChatPlace and nothing else; no loading state is
 * touched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkBusyRunnable implements Runnable {
    final GroupChatPlace place;

    ShowNetworkBusyRunnable(GroupChatPlace place) {
        this.place = place;
    }

    public final void run() {
        Toast.makeText(this.place, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
