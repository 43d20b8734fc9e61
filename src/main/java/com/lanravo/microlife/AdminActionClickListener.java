/*
 * Handles the confirm button of dialog 358 on the admin screen. It closes the dialog, shows the
 * progress layout, and starts AdminActionTask on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class AdminActionClickListener implements View.OnClickListener {
    final GroupChatSettingAdmin admin;

    AdminActionClickListener(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void onClick(View v) {
        this.admin.removeDialog(358);
        this.admin.progressLayout.setVisibility(View.VISIBLE);
        new Thread(new AdminActionTask(this)).start();
    }
}
