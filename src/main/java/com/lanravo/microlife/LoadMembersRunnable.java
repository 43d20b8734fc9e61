/*
 * Wraps searchMembers(true, keyword) on the member activity and reads keyword at run time, not
 * when the Runnable is built.
 */
package com.lanravo.microlife;

final class LoadMembersRunnable implements Runnable {
    final GroupChatNewMember memberActivity;

    LoadMembersRunnable(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final void run() {
        memberActivity.searchMembers(true, memberActivity.keyword);
    }
}
