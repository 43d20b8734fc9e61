/*
 * Runnable that shows the caller-supplied message in a long toast (Toast.LENGTH_LONG) on the held
 * GroupChatDetailMember activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageToastThree implements Runnable {
    final GroupChatDetailMember member;
    private final String message;

    ShowMessageToastThree(GroupChatDetailMember groupchatdetailmember, String value) {
        member = groupchatdetailmember;
        message = value;
    }

    public final void run() {
        Toast.makeText(member, message, 1).show();
    }
}
