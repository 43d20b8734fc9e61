package com.lanravo.microlife;

/**
 * Calls loadMembers with the activity's current groupId; a groupId changed later is picked up on
 * the next run.
 */
final class GroupChatMembersReloadTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersReloadTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        outer.loadMembers(outer.groupId);
    }
}
