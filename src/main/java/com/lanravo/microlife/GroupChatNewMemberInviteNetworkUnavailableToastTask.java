/*
 * Shows a short toast saying the network is unavailable, then calls the owner's refreshFollowList.
 * Because it shows a toast, it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberInviteNetworkUnavailableToastTask implements Runnable {
    final GroupChatNewMember owner;

    GroupChatNewMemberInviteNetworkUnavailableToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        owner.refreshFollowList();
    }
}
