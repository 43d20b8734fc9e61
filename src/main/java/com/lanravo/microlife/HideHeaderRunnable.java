/*
 * Wraps loadFollows(userId, false) on the member activity as a Runnable, and ShowFooterRunnable
 * makes the same call with true.
 */
package com.lanravo.microlife;

final class HideHeaderRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    HideHeaderRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.loadFollows(memberActivity.userId, Boolean.valueOf(false));
    }
}
