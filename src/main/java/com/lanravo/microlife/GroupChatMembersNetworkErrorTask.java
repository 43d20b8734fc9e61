package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast, then calls access$1200 on the activity.
 */
final class GroupChatMembersNetworkErrorTask implements Runnable {
    final GroupChatMembers outer;

    GroupChatMembersNetworkErrorTask(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
        GroupChatMembers.access$1200(outer);
    }
}
