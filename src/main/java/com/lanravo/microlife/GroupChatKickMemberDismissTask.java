package com.lanravo.microlife;

/**
 * Calls access$1200 on the activity.
 */
final class GroupChatKickMemberDismissTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberDismissTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        GroupChatKickMember.access$1200(outer);
    }
}
