package com.lanravo.microlife;

/**
 * Calls postUiUpdate (hides the loading view) on the activity.
 */
final class GroupChatKickMemberDismissTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberDismissTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        outer.postUiUpdate();
    }
}
