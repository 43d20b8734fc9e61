/*
 * An item click handler that copies the tapped follow entry's uid, nickname and face, the last
 * stored as headicon, into the shared selectedMember map, then shows dialog 359. InviteFriendTask
 * later reads the uid from that map.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class NewMemberFollowClickListener implements AdapterView.OnItemClickListener {
    final GroupChatNewMember owner;

    NewMemberFollowClickListener(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // List positions are offset by one: position 0, the row before the entries, is ignored,
        // and tapping position 3 reads followList.get(2).
        if (position < 1) {
            return;
        }
        // The map is cleared first so no values from an earlier selection remain.
        owner.selectedMember.clear();
        owner.selectedMember.put("uid", owner.followList.get(position - 1).get("uid"));
        owner.selectedMember.put("nickname", owner.followList.get(position - 1).get("nickname"));
        owner.selectedMember.put("headicon", owner.followList.get(position - 1).get("face"));
        owner.showDialog(359);
    }
}
