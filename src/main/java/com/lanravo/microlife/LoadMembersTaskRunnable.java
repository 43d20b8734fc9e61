/*
 * Runs searchMembers on the member activity with true and with the activity's keyword as it stands
 * when run() executes.
 */
package com.lanravo.microlife;

final class LoadMembersTaskRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    LoadMembersTaskRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.searchMembers(true, memberActivity.keyword);
    }
}
