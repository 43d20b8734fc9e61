/*
 * Shows a fixed short toast on the member activity and then calls refreshFollowList, with the same
 * text as NetworkBusyDismissRunnable, which clears the chat sheet instead.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyFinishRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    NetworkBusyFinishRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        Toast.makeText(memberActivity, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
        memberActivity.refreshFollowList();
    }
}
