/*
 * Shows a short fixed network-busy toast on the admin screen; it does not call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNetworkBusyToast implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminNetworkBusyToast(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
