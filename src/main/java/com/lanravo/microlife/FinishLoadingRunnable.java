/*
 * Wraps one refreshFollowList call on the member activity as a Runnable, with no toast or other
 * work.
 */
package com.lanravo.microlife;

final class FinishLoadingRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    FinishLoadingRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.refreshFollowList();
    }
}
