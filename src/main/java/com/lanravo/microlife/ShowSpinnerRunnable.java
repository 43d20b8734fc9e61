/*
 * Runs requestMembers on the member activity with true and with its userId, read at run time.
 */
package com.lanravo.microlife;

final class ShowSpinnerRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    ShowSpinnerRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.requestMembers(memberActivity.userId, true);
    }
}
