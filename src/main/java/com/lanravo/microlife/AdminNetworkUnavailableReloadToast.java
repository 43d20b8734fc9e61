/*
 * Shows a short network-unavailable toast on the admin screen and then calls hideLoading to end
 * the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNetworkUnavailableReloadToast implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminNetworkUnavailableReloadToast(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "网络不可用", Toast.LENGTH_SHORT).show();
        this.admin.hideLoading();
    }
}
