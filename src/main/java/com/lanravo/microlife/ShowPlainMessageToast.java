/*
 * Runnable that shows the caller-supplied message, unchanged, in a long toast on the held
 * GroupChatDetailMember activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowPlainMessageToast implements Runnable {
    final GroupChatDetailMember member;
    private final String message;

    ShowPlainMessageToast(GroupChatDetailMember groupchatdetailmember, String value) {
        member = groupchatdetailmember;
        message = value;
    }

    public final void run() {
        Toast.makeText(member, message, 1).show();
    }
}
