/*
 * Runnable that shows the caller-supplied message in a long toast on the GroupChatDetailMember
 * activity it holds.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageToast implements Runnable {
    final GroupChatDetailMember member;
    private final String message;

    ShowMessageToast(GroupChatDetailMember groupchatdetailmember, String value) {
        member = groupchatdetailmember;
        message = value;
    }

    public final void run() {
        Toast.makeText(member, message, 1).show();
    }
}
