/*
 * Wraps a single loadContacts call on the member activity so that it can be posted or run later.
 */
package com.lanravo.microlife;

final class RefreshListTaskRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    RefreshListTaskRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.loadContacts();
    }
}
