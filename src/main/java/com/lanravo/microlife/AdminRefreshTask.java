/*
 * Second step after a successful role change: reloads the group's members, reaching the admin
 * screen through the task's listener.
 */
package com.lanravo.microlife;

final class AdminRefreshTask implements Runnable {
    final AdminActionTask task;

    AdminRefreshTask(AdminActionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.admin.loadMembers(this.task.listener.admin.groupId);
    }
}
