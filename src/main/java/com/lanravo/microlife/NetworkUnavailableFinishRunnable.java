/*
 * Shows the same fixed short toast as NetworkUnavailableDismissRunnable, but on the member
 * activity, and then calls refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableFinishRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    NetworkUnavailableFinishRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        Toast.makeText(memberActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        memberActivity.refreshFollowList();
    }
}
