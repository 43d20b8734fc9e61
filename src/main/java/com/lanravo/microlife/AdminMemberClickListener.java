/*
 * Opens dialog 358 for a tapped member row, but only when that member's role is the string "0";
 * that member is first stored as selectedMember for the dialog's action.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class AdminMemberClickListener implements AdapterView.OnItemClickListener {
    final GroupChatSettingAdmin admin;

    AdminMemberClickListener(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting 1 skips a header row at position 0; a click on the header is ignored.
        if (position < 1) {
            return;
        }
        // Role is compared as a String, so any other role, e.g. "1", does nothing. Position 3
        // reads members index 2.
        if (((HashMap) this.admin.members.get(position - 1)).get("role").equals("0")) {
            this.admin.selectedMember = (HashMap) this.admin.members.get(position - 1);
            // No dialog is shown on a finishing activity, and any exception from showDialog is
            // swallowed.
            if (!this.admin.isFinishing()) {
                try {
                    this.admin.showDialog(358);
                } catch (Exception e) { /* ignore */ }
            }
        }
    }
}
