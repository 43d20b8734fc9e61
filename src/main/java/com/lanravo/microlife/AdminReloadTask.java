/*
 * Runnable whose only step is hiding the admin screen's loading state through hideLoading.
 */
package com.lanravo.microlife;

final class AdminReloadTask implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminReloadTask(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        this.admin.hideLoading();
    }
}
