package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the exception message when there is one, otherwise a fixed text, then calls postUiUpdate (hides the loading view).
 */
final class GroupChatMembersErrorTask implements Runnable {
    final GroupChatMembers outer;
    private final Exception error;

    GroupChatMembersErrorTask(GroupChatMembers groupchatmembers, Exception exception) {
        outer = groupchatmembers;
        error = exception;
    }

    @Override
    public final void run() {
        // A null message falls back to the fixed text; a non-null error is assumed here.
        if (error.getMessage() != null && error.getMessage().toString() != null)
            Toast.makeText(outer, (new StringBuilder()).append(error.getMessage().toString()).toString(), 1).show();
        else
            Toast.makeText(outer, "\u8BF7\u6C42\u5931\u8D25", 1).show();
        outer.postUiUpdate();
    }
}
