package com.lanravo.microlife;

/**
 * Calls access$1200 on the activity.
 */
final class GroupChatMembersDismissTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersDismissTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        GroupChatMembers.access$1200(outer);
    }
}
