/*
 * Shows the message given at construction in a long toast, then calls the owner's
 * refreshFollowList. The wording comes from the code creating the task rather than a fixed string.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberSearchMessageToastTask implements Runnable {
    final GroupChatNewMember owner;
    private final String message;

    GroupChatNewMemberSearchMessageToastTask(GroupChatNewMember owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.refreshFollowList();
    }
}
