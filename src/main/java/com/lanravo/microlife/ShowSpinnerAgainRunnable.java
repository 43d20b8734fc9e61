/*
 * Calls requestMembers(userId, true) on the member activity, and HideSpinnerRunnable makes the
 * same call with false.
 */
package com.lanravo.microlife;

final class ShowSpinnerAgainRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    ShowSpinnerAgainRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.requestMembers(memberActivity.userId, true);
    }
}
