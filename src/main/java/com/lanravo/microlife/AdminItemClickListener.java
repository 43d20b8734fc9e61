/*
 * Handles a tap on a row of the search-result list by copying that result's uid, nickname and face
 * into the member activity's shared selectedMember map and opening dialog 359.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class AdminItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatNewMember memberActivity;

    AdminItemClickListener(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows map to searchResults at position - 1, so position 0 has no entry and is ignored.
        if (position < 1) {
            return;
        }
        // Cleared first so no key from an earlier selection survives.
        memberActivity.selectedMember.clear();
        memberActivity.selectedMember.put("uid", ((HashMap) memberActivity.searchResults.get(position - 1)).get("uid"));
        memberActivity.selectedMember.put("nickname", ((HashMap) memberActivity.searchResults.get(position - 1)).get("nickname"));
        memberActivity.selectedMember.put("headicon", ((HashMap) memberActivity.searchResults.get(position - 1)).get("face"));
        // The dialog is opened only while the activity is not finishing, and any exception from
        // showDialog is swallowed.
        if (!memberActivity.isFinishing()) {
            try {
                memberActivity.showDialog(359);
            } catch (Exception e) {
            }
        }
    }
}
