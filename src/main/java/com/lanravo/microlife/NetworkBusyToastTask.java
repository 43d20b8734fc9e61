/*
 * Shows a short toast saying the network is busy and to try later, then calls refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToastTask implements Runnable {
    final GroupChatNewMember owner;

    NetworkBusyToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        owner.refreshFollowList();
    }
}
