package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given text as a long toast, then calls postUiUpdate (hides the loading view).
 */
final class GroupChatMembersToastTask implements Runnable {
    final GroupChatMembers outer;
    private final String message;

    GroupChatMembersToastTask(GroupChatMembers groupchatmembers, String string) {
        outer = groupchatmembers;
        message = string;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, message, 1).show();
        outer.postUiUpdate();
    }
}
