package com.lanravo.microlife;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lanravo.model.GroupItem;

/**
 * Asks for confirmation before forwarding the message to the tapped link item.
 */
final class ForwardItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatForwardActivity activity;

    ForwardItemClickListener(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // position minus one maps the tapped row to linkItems, since row 0 is not an item; tapping
        // it, or the load-more footer, does nothing.
        if (position < 1 || position > this.activity.linkItems.size()) return;
        GroupItem link = (GroupItem) this.activity.linkItems.get(position - 1);
        // No dialog is built once the activity is finishing.
        if (!this.activity.isFinishing()) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
            dlg.setTitle("提示");
            dlg.setMessage("确定转发当前消息到" + link.getName() + "？");
            dlg.setPositiveButton("确定", new ForwardSendConfirmListener(this, link));
            dlg.setNegativeButton("取消", null);
            dlg.create().show();
        }
    }
}
