/*
 * Handles a tap on a contact row by copying that contact's uid, nickname and face from contactList
 * into the member activity's shared selectedMember map, then opens dialog 359.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatNewMember memberActivity;

    FriendItemClickListener(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        // Cleared before filling so that keys from an earlier selection don't remain.
        memberActivity.selectedMember.clear();
        // Position 0 is a header row, so list index is position minus 1. Clicking the header is
        // ignored above.
        memberActivity.selectedMember.put("uid", ((HashMap) memberActivity.contactList.get(position - 1)).get("uid"));
        memberActivity.selectedMember.put("nickname", ((HashMap) memberActivity.contactList.get(position - 1)).get("nickname"));
        // The source key is face, but it is stored under headicon, as in the other list listeners.
        memberActivity.selectedMember.put("headicon", ((HashMap) memberActivity.contactList.get(position - 1)).get("face"));
        // Skipped while the activity is finishing, and any exception from showDialog is caught and
        // ignored.
        if (!memberActivity.isFinishing()) {
            try {
                memberActivity.showDialog(359);
            } catch (Exception e) {
            }
        }
    }
}
