/*
 * A click handler that only removes dialog 359. Removing it drops the managed dialog, so the next
 * showDialog for that id builds it again.
 */
package com.lanravo.microlife;

import android.view.View;

final class RemoveDialogClickListener implements View.OnClickListener {
    final GroupChatNewMember owner;

    RemoveDialogClickListener(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.removeDialog(359);
    }
}
