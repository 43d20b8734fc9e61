/*
 * Cancel handler for dialog 358: removeDialog dismisses it and drops it, so the next showDialog
 * builds it anew.
 */
package com.lanravo.microlife;

import android.view.View;

final class AdminDialogDismissListener implements View.OnClickListener {
    final GroupChatSettingAdmin admin;

    AdminDialogDismissListener(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void onClick(View v) {
        this.admin.removeDialog(358);
    }
}
