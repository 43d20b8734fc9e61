/*
 * Shows a long toast saying the user is not logged in or the login timed out; loading is not
 * changed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNotLoggedInToast implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminNotLoggedInToast(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
