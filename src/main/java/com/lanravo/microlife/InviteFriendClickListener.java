/*
 * A click handler that removes dialog 359 and starts InviteFriendTask on a new thread, keeping
 * inviteMember off the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class InviteFriendClickListener implements View.OnClickListener {
    final GroupChatNewMember owner;

    InviteFriendClickListener(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.removeDialog(359);
        new Thread(new InviteFriendTask(this)).start();
    }
}
