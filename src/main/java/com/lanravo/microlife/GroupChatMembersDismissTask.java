package com.lanravo.microlife;

/**
 * Calls postUiUpdate (hides the loading view) on the activity.
 */
final class GroupChatMembersDismissTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersDismissTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        outer.postUiUpdate();
    }
}
