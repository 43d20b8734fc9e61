package com.lanravo.microlife;

import android.os.Handler;

/**
 * Schedules GroupChatMembersHideTask 200 ms later on a new Handler, which needs the calling thread
 * to have a Looper.
 */
final class GroupChatMembersHideDelayTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersHideDelayTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        (new Handler()).postDelayed(new GroupChatMembersHideTask(this), 200L);
    }
}
