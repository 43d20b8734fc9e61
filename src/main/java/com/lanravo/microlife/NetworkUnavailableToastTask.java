/*
 * Shows a short toast saying the network is unavailable, then calls the owner's refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToastTask implements Runnable {
    final GroupChatNewMember owner;

    NetworkUnavailableToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        owner.refreshFollowList();
    }
}
