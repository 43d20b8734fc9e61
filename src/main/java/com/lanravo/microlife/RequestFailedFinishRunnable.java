/*
 * Shows a long toast with the error's message on the member activity, or a fixed fallback text,
 * and then calls refreshFollowList either way.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailedFinishRunnable implements Runnable {
    final GroupChatNewMember memberActivity;
    private final Exception error;

    RequestFailedFinishRunnable(GroupChatNewMember member, Exception error) {
        this.memberActivity = member;
        this.error = error;
    }

    @Override
    public final void run() {
        // error itself must not be null; only a null message selects the fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(memberActivity, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(memberActivity, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
        memberActivity.refreshFollowList();
    }
}
