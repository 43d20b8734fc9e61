/*
 * Runnable that passes its three captured strings, in constructor order, to member.updateGroupInfo
 * after the activity's groupId, which is read at run time and not captured.
 */
package com.lanravo.microlife;

final class RefreshTask implements Runnable {
    final GroupChatDetailMember member;
    private final String first;
    private final String second;
    private final String third;

    RefreshTask(GroupChatDetailMember groupchatdetailmember, String value, String value1, String value2) {
        member = groupchatdetailmember;
        first = value;
        second = value1;
        third = value2;
    }

    public final void run() {
        member.updateGroupInfo(member.groupId, first, second, third);
    }
}
