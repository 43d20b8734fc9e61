package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Runnable that shows a message and then reloads the screen details.
 */
final class ShowMessageThenRefresh implements Runnable {
    final GroupChatDetailMember member;
    private final String message;

    ShowMessageThenRefresh(GroupChatDetailMember groupchatdetailmember, String value) {
        member = groupchatdetailmember;
        message = value;
    }

    public final void run() {
        Toast.makeText(member, message, 1).show();
        // The toast comes first, so it appears even while the refresh updates the views.
        member.refreshDetail();
    }
}
