/*
 * Shows a long toast saying the request timed out, then calls the owner's refreshFollowList, like
 * the other failure toasts for this screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberContactsRequestTimeoutToastTask implements Runnable {
    final GroupChatNewMember owner;

    GroupChatNewMemberContactsRequestTimeoutToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshFollowList();
    }
}
