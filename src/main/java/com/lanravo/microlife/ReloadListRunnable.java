/*
 * Calls loadContacts on the member activity, with the same body as RefreshListTaskRunnable.
 */
package com.lanravo.microlife;

final class ReloadListRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    ReloadListRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.loadContacts();
    }
}
