package com.lanravo.microlife;

/**
 * Hides the kick-member activity's loading layout (8, View.GONE), reaching the activity through
 * the delaying task's outer field.
 */
final class GroupChatKickMemberHideTask implements Runnable {
    final GroupChatKickMemberHideDelayTask outer;

    GroupChatKickMemberHideTask(GroupChatKickMemberHideDelayTask groupchatkickmemberhidedelaytask) {
        outer = groupchatkickmemberhidedelaytask;
    }

    @Override
    public final void run() {
        outer.outer.loadingLayout.setVisibility(8);
    }
}
