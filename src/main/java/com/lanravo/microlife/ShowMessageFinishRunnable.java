/*
 * Shows a message supplied by the caller as a long toast on the member activity and then calls
 * refreshFollowList, like the fixed-text Finish runnables.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageFinishRunnable implements Runnable {
    final GroupChatNewMember memberActivity;
    private final String message;

    ShowMessageFinishRunnable(GroupChatNewMember member, String message) {
        this.memberActivity = member;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(memberActivity, message, 1).show();
        memberActivity.refreshFollowList();
    }
}
