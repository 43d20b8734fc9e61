/*
 * Shows a fixed long toast on the member activity, then calls refreshFollowList, in the same
 * pattern as the other Finish runnables.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutFinishRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    RequestTimeoutFinishRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        Toast.makeText(memberActivity, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        memberActivity.refreshFollowList();
    }
}
