/*
 * A Runnable that calls searchMembers with false and the owner's keyword, read when it runs rather
 * than when it is built.
 */
package com.lanravo.microlife;

final class ReloadMembersRunnable implements Runnable {
    final GroupChatNewMember owner;

    ReloadMembersRunnable(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.searchMembers(false, owner.keyword);
    }
}
