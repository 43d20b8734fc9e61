package com.lanravo.microlife;

import android.os.Handler;

/**
 * Schedules GroupChatKickMemberHideTask 200 ms later on a Handler bound to the calling thread's
 * Looper, so that thread must have one.
 */
final class GroupChatKickMemberHideDelayTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberHideDelayTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        (new Handler()).postDelayed(new GroupChatKickMemberHideTask(this), 200L);
    }
}
