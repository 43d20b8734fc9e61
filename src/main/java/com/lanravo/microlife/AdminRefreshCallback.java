/*
 * DoneCallback that refreshes the admin screen through refreshData once it is told the work is
 * done.
 */
package com.lanravo.microlife;

final class AdminRefreshCallback implements DoneCallback {
    final GroupChatSettingAdmin admin;

    AdminRefreshCallback(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void onDone() {
        this.admin.refreshData();
    }
}
