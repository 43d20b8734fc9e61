package com.lanravo.microlife;

/**
 * When a DoneCallback completes, has GroupChatKickMember refresh its member list by calling
 * refreshMembers.
 */
final class GroupChatKickMemberRefreshCallback implements DoneCallback {
    final GroupChatKickMember outer;

    GroupChatKickMemberRefreshCallback(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void onDone() {
        outer.refreshMembers();
    }
}
