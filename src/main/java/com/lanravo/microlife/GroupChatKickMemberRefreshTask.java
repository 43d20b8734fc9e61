package com.lanravo.microlife;

/**
 * Loads the members of the group whose id is in the activity's groupId field, which is read when
 * the task runs.
 */
final class GroupChatKickMemberRefreshTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberRefreshTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        outer.loadMembers(outer.groupId);
    }
}
