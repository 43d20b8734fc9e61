/*
 * Shows a long request-timeout toast on the admin screen, then calls hideLoading so the loading
 * state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminTimeoutToastReload implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminTimeoutToastReload(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "请求超时", Toast.LENGTH_LONG).show();
        this.admin.hideLoading();
    }
}
