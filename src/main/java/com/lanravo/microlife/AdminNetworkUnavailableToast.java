/*
 * Shows a short network-unavailable toast on the admin screen; unlike its reload variant it does
 * not call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNetworkUnavailableToast implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminNetworkUnavailableToast(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
