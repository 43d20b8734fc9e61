package com.lanravo.microlife;

/**
 * When a DoneCallback completes, has GroupChatMembers refresh its list by calling refreshMembers.
 */
final class GroupChatMembersRefreshCallback implements DoneCallback {
    final GroupChatMembers outer;

    GroupChatMembersRefreshCallback(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void onDone() {
        outer.refreshMembers();
    }
}
