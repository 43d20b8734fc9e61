package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given text as a long toast, then calls postUiUpdate (hides the loading view).
 */
final class GroupChatKickMemberToastTask implements Runnable {
    final GroupChatKickMember outer;
    private final String message;

    GroupChatKickMemberToastTask(GroupChatKickMember groupchatkickmember, String string) {
        outer = groupchatkickmember;
        message = string;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, message, 1).show();
        outer.postUiUpdate();
    }
}
