/*
 * Wraps requestMembers(userId, false) on the member activity as a Runnable, and
 * ShowSpinnerRunnable passes true instead.
 */
package com.lanravo.microlife;

final class HideSpinnerRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    HideSpinnerRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.requestMembers(memberActivity.userId, false);
    }
}
