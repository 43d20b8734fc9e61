/*
 * Runnable that calls the static refreshGroupName with the activity and its groupId, which is read
 * when run executes.
 */
package com.lanravo.microlife;

final class RefreshGroupTask implements Runnable {
    final GroupChatDetailMember member;

    RefreshGroupTask(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        GroupChatDetailMember.refreshGroupName(member, member.groupId);
    }
}
