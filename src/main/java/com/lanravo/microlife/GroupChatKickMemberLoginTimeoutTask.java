package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast only; unlike the other tasks, it does not call postUiUpdate (hides the loading view).
 */
final class GroupChatKickMemberLoginTimeoutTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberLoginTimeoutTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
    }
}
