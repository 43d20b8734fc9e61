/*
 * On a tap in the contact list, asks the user to confirm forwarding the current message to that
 * contact. The dialog's confirm button hands the tapped position to ForwardContactConfirmListener,
 * which sends the message.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class ForwardContactItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatForwardActivity activity;

    ForwardContactItemClickListener(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        String debugText = "contact_al.get(position).get()" + ((HashMap) this.activity.contacts.get(position - 1)).get("uid");
        // No dialog is built once the activity is finishing.
        if (!this.activity.isFinishing()) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
            dlg.setTitle("提示");
            // The row position minus one indexes contacts, so row 0 is not a contact. The entry's
            // nickname names the contact in the prompt.
            dlg.setMessage("确定转发当前消息给" + ((String) ((HashMap) this.activity.contacts.get(position - 1)).get("nickname")) + "？");
            dlg.setPositiveButton("确定", new ForwardContactConfirmListener(this, position));
            dlg.setNegativeButton("取消", null);
            dlg.create().show();
        }
    }
}
