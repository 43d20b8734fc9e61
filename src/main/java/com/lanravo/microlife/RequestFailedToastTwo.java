/*
 * Shows a long toast on the GroupChatDetailMember activity, which is the exception's message or
 * fixed fallback text when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailedToastTwo implements Runnable {
    final GroupChatDetailMember member;
    private final Exception error;

    RequestFailedToastTwo(GroupChatDetailMember groupchatdetailmember, Exception ex) {
        member = groupchatdetailmember;
        error = ex;
    }

    public final void run() {
        // The exception must be non-null, because run reads its message with no null check.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(member, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(member, "\u8BF7\u6C42\u5931\u8D25", 1).show();
        }
    }
}
