/*
 * Shows a long toast telling the user they are not logged in or their login timed out. It changes
 * no state on the admin screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatSettingAdminNotLoggedInToast implements Runnable {
    final GroupChatSettingAdmin activity;

    GroupChatSettingAdminNotLoggedInToast(GroupChatSettingAdmin activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
