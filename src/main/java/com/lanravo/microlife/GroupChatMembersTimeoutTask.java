package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast, then calls access$1200 on the activity.
 */
final class GroupChatMembersTimeoutTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersTimeoutTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
        GroupChatMembers.access$1200(outer);
    }
}
