package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Runnable that shows a message and then ends the screen's loading.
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
        member.refreshDetail();
    }
}
