/*
 * Shows a fixed long toast on the member activity and does nothing else; the chat activity uses
 * NotLoggedInToastRunnable with the same text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInMemberToastRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    NotLoggedInMemberToastRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        Toast.makeText(memberActivity, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
