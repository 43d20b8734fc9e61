package com.lanravo.microlife;

/**
 * Pull-to-refresh reloads the member list.
 */
final class GroupChatKickMemberRefreshCallback implements OnRefreshListener {
    final GroupChatKickMember outer;

    GroupChatKickMemberRefreshCallback(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void onRefresh() {
        outer.refreshMembers();
    }
}
