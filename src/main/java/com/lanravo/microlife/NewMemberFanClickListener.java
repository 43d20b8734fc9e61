/*
 * Handles a tap on a row of the fans list by copying that entry's uid, nickname and face into the
 * member activity's shared selectedMember map and opening dialog 359.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class NewMemberFanClickListener implements AdapterView.OnItemClickListener {
    final GroupChatNewMember memberActivity;

    NewMemberFanClickListener(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows map to fansList at position - 1, so position 0 has no entry; for example, position
        // 3 reads fansList index 2.
        if (position < 1) {
            return;
        }
        String positionText = "+++position" + position;
        String sizeText = "+++al" + memberActivity.fansList.size();
        String nicknameText = "nickname=" + ((HashMap) memberActivity.fansList.get(position - 1)).get("nickname");
        // Cleared first so keys from an earlier pick can't carry over, and face is stored under
        // headicon.
        memberActivity.selectedMember.clear();
        memberActivity.selectedMember.put("uid", ((HashMap) memberActivity.fansList.get(position - 1)).get("uid"));
        memberActivity.selectedMember.put("nickname", ((HashMap) memberActivity.fansList.get(position - 1)).get("nickname"));
        memberActivity.selectedMember.put("headicon", ((HashMap) memberActivity.fansList.get(position - 1)).get("face"));
        // The dialog is not shown while the activity is finishing, and exceptions from showDialog
        // are ignored.
        if (!memberActivity.isFinishing()) {
            try {
                memberActivity.showDialog(359);
            } catch (Exception e) {
            }
        }
    }
}
