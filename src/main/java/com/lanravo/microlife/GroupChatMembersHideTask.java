package com.lanravo.microlife;

/**
 * Hides the members activity's loading layout (8, View.GONE), reaching the activity through the
 * delaying task's outer field.
 */
final class GroupChatMembersHideTask implements Runnable {
    final GroupChatMembersHideDelayTask outer;

    GroupChatMembersHideTask(GroupChatMembersHideDelayTask groupchatmembershidedelaytask) {
        outer = groupchatmembershidedelaytask;
    }

    @Override
    public final void run() {
        outer.outer.loadingLayout.setVisibility(8);
    }
}
