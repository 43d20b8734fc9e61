package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast, then calls postUiUpdate (hides the loading view) on the activity.
 */
final class GroupChatKickMemberTimeoutTask implements Runnable {
    final GroupChatKickMember outer;

    GroupChatKickMemberTimeoutTask(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
        outer.postUiUpdate();
    }
}
