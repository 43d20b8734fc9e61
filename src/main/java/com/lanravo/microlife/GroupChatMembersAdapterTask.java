package com.lanravo.microlife;

import com.lanravo.adapter.UserListAdapter;

import java.util.ArrayList;

/**
 * Makes the loaded list outer.members and replaces the member adapter with one built from it; run
 * this on the UI thread.
 */
final class GroupChatMembersAdapterTask implements Runnable {
    final GroupChatMembers outer;
    private final ArrayList loaded;

    GroupChatMembersAdapterTask(GroupChatMembers groupchatmembers, ArrayList members) {
        outer = groupchatmembers;
        loaded = members;
    }

    @Override
    public final void run() {
        outer.members = loaded;
        outer.memberAdapter = new UserListAdapter(outer, outer.members);
        outer.memberList.setAdapter(outer.memberAdapter);
    }
}
