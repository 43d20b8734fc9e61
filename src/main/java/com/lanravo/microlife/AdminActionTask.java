package com.lanravo.microlife;

/**
 * Runs on the worker thread started by AdminActionClickListener. It calls setAdminRole with the
 * group id and the selected member's uid; on true it starts another thread to reload the members,
 * and on false it hides loading.
 */
final class AdminActionTask implements Runnable {
    final AdminActionClickListener listener;

    AdminActionTask(AdminActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.admin.setAdminRole(this.listener.admin.groupId, this.listener.admin.selectedMember.get("uid").toString())) {
            new Thread(new AdminRefreshTask(this)).start();
        } else {
            this.listener.admin.hideLoading();
        }
    }
}
