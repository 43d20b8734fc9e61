/*
 * Background job that loads the member list of the admin screen's group by its groupId.
 */
package com.lanravo.microlife;

final class AdminLoadTask implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminLoadTask(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        this.admin.loadMembers(this.admin.groupId);
    }
}
