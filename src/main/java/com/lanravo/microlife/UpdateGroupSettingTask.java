/*
 * Runnable that passes the activity's groupId, read when run executes, and the captured string to
 * member.updateGroupSetting.
 */
package com.lanravo.microlife;

final class UpdateGroupSettingTask implements Runnable {
    final GroupChatDetailMember member;
    private final String value;

    UpdateGroupSettingTask(GroupChatDetailMember groupchatdetailmember, String text) {
        member = groupchatdetailmember;
        value = text;
    }

    public final void run() {
        member.updateGroupSetting(member.groupId, value);
    }
}
