/*
 * Shows one fixed short-duration toast on GroupChatSysMsgSetActivity when run. The duration 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatSysMsgBusyToast implements Runnable {

    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgBusyToast(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0).show();
    }
}
