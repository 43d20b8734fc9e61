/*
 * Dialog button listener that does nothing when clicked, so choosing this button leaves the
 * system-message list untouched.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class SysMsgClearCancelListener implements DialogInterface.OnClickListener {
    final GroupChatSysMsgActivity activity;

    SysMsgClearCancelListener(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
