/*
 * Runnable that reloads the members of the admin screen's group by its groupId.
 */
package com.lanravo.microlife;

final class AdminReloadListTask implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminReloadListTask(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        this.admin.loadMembers(this.admin.groupId);
    }
}
