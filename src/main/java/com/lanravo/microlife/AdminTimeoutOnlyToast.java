/*
 * Shows a long request-timeout toast on the admin screen and leaves the loading state unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminTimeoutOnlyToast implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminTimeoutOnlyToast(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "请求超时", Toast.LENGTH_LONG).show();
    }
}
