/*
 * Shows a long toast saying the user is not logged in or the login timed out. Unlike the other
 * failure toasts, it does not call refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberContactsNotLoggedInToastTask implements Runnable {
    final GroupChatNewMember owner;

    GroupChatNewMemberContactsNotLoggedInToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
