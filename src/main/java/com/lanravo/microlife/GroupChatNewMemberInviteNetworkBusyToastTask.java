/*
 * Shows a short toast saying the network is busy and to try later, then calls refreshFollowList.
 * It must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberInviteNetworkBusyToastTask implements Runnable {
    final GroupChatNewMember owner;

    GroupChatNewMemberInviteNetworkBusyToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        owner.refreshFollowList();
    }
}
