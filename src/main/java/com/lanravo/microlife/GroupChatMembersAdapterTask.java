package com.lanravo.microlife;

import com.lanravo.adapter.UserListAdapter;

/**
 * Replaces the member adapter with one built from outer.members; run this on the UI thread.
 */
final class GroupChatMembersAdapterTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersAdapterTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        outer.memberAdapter = new UserListAdapter(outer, outer.members);
        outer.memberList.setAdapter(outer.memberAdapter);
    }
}
