package com.lanravo.microlife;

/**
 * Calls loadMembers with the activity's groupId as it stands when the task runs, not when the task
 * was created.
 */
final class GroupChatKickMemberReloadTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberReloadTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        outer.loadMembers(outer.groupId);
    }
}
