/*
 * Calls loadFollows on the member activity with its current userId and true, the opposite flag to
 * HideHeaderRunnable.
 */
package com.lanravo.microlife;

final class ShowFooterAgainRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    ShowFooterAgainRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.loadFollows(memberActivity.userId, Boolean.valueOf(true));
    }
}
