package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast, then calls postUiUpdate (hides the loading view) on the activity.
 */
final class GroupChatMembersTimeoutTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersTimeoutTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
        outer.postUiUpdate();
    }
}
