package com.lanravo.microlife;

/**
 * Loads the members for the groupId stored on the GroupChatMembers activity, which is read at the
 * moment the task runs.
 */
final class GroupChatMembersRefreshTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersRefreshTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        outer.loadMembers(outer.groupId);
    }
}
