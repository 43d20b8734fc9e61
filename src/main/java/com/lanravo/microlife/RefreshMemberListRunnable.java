/*
 * Runs loadContacts on the member activity when executed, and carries no other state or arguments.
 */
package com.lanravo.microlife;

final class RefreshMemberListRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    RefreshMemberListRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.loadContacts();
    }
}
